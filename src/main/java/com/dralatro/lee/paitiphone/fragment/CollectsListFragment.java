/*
 * Shows the signed-in user's collected items in a list. Depending on login state and how the last
 * request went, the list is swapped for a login prompt or for an animated empty, message or
 * loading view. Lifecycle hooks, the broadcast receiver, the UserPersonalInfo observer (held
 * between onStart and onStop) and activity results all lead into loadByLoginState or
 * uploadCollects. uploadCollects sends the network request, whose listener calls onCollectsLoaded
 * or onCollectsError; a successful response is kept in collectsGroup and its topics are pushed
 * into the adapter. Each of the three show* methods also sends a bundle to onFragmentInteraction
 * to hide or show the toolbar's right-hand button.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.dralatro.lee.AppController;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.adapter.CollectsListAdapter;
import com.dralatro.lee.paitiphone.bean.IBaseQueGroup;
import com.dralatro.lee.paitiphone.bean.response.CollectsResponseBean;
import com.dralatro.lee.paitiphone.config.AppConfig;
import com.dralatro.lee.paitiphone.config.UserPersonalInfo;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.helper.VolleyErrorHelper;
import com.dralatro.lee.paitiphone.view.CustomToolbar;
import com.dralatro.lee.paitiphone.view.EmptyAnimationView;
import com.dralatro.lee.paitiphone.view.LoginView;

import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import static com.dralatro.lee.api.LogHelper.LOGD;

@EFragment(R.layout.fragment_list)
public class CollectsListFragment extends BaseFragment implements Observer {

    private static String TAG = "CollectsListFragment";
    /**
     * These values go under the "type" key of the bundle read by onFragmentInteraction: DISMISS
     * hides the toolbar's right button, while SHOW styles it and attaches a click listener.
     */
    public static final int TYPE_DISMISS_CAMERA = 0x111;
    public static final int TYPE_SHOW_CAMERA = 0x112;
    @ViewById(R.id.toolbar)
    protected CustomToolbar toolbar;
    @ViewById(R.id.collects_empty_view)
    protected EmptyAnimationView emptyView;
    @ViewById(R.id.login_view)
    protected LoginView mLoginView;
    /**
     * Holds the last successful response. It is replaced on each successful load, after reset()
     * has been called on the previous one, and its topics feed the adapter in updateView.
     */
    private IBaseQueGroup collectsGroup;
    @ViewById(R.id.listView)
    public ListView mList;
    private CollectsListAdapter adapter;
    /**
     * Monotonic start time of the latest collects request, taken from
     * SystemClock.elapsedRealtime().
     */
    private long requestStartTime;
    /**
     * Action matched by the IntentFilter built in onCreate for the CollectionUpdateReceiver.
     */
    public static final String ACTION_COLLECTION_UPDATE = "cn.readyboy.dreamwork.collectionUpdate"; //同步收藏列表
    private BroadcastReceiver collectionReceiver;

    public CollectsListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LOGD(TAG, "onActivityCreated");
        toolbar.setTitle(getResources().getString(R.string.title_collects));
        toolbar.setBackGone();
        // The adapter outlives view recreation, so data already loaded is kept and reloadData does
        // not refetch while the adapter has rows; only the first call creates it, using the
        // application context.
        if (adapter == null) {
            adapter = new CollectsListAdapter(AppController.getContext());
        }
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new CollectsItemClickListener(this));
        // Calls loadByLoginState(false): with a logged-in user and a non-empty adapter, nothing is
        // fetched.
        reloadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOGD(TAG, "onCreate");
        // The receiver is registered on the activity here and unregistered in onDestroy; both
        // calls go through getActivity(), so the fragment must be attached at both points.
        collectionReceiver = new CollectionUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_COLLECTION_UPDATE);
        getActivity().registerReceiver(collectionReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOGD(TAG, "onDestroy");
        getActivity().unregisterReceiver(collectionReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with deleteObserver in onStop, so update() only runs while the fragment is
        // started.
        UserPersonalInfo.getInstance().addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks login on every resume: a logged-out user gets the login view, and a logged-in
        // user with an empty adapter triggers a fresh upload.
        reloadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        UserPersonalInfo.getInstance().deleteObserver(this);
    }

    /**
     * A null bundle is ignored. "type" defaults to 0 when absent, and any value other than the two
     * TYPE_ constants, 0 included, changes nothing.
     */
    public void onFragmentInteraction(Bundle result) {
        if (result != null) {
            int type = result.getInt("type", 0);
            switch (type) {
                case CollectsListFragment.TYPE_DISMISS_CAMERA:
                    toolbar.setRightVisibility(View.GONE);
                    break;
                case CollectsListFragment.TYPE_SHOW_CAMERA:
                    toolbar.setRightTextBackgroundResource(R.drawable.view_selector);
                    toolbar.setOnRightClick(new RightClickListener(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each show* method makes exactly one of the list, the login view and the empty view visible,
     * then adjusts the toolbar button through onFragmentInteraction.
     */
    private void showLoginView() {
        mList.setVisibility(View.GONE);
        mLoginView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DISMISS_CAMERA);
        onFragmentInteraction(bundle);
    }

    private void showEmptyView() {
        mList.setVisibility(View.GONE);
        mLoginView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setAnimationType(R.drawable.anim_empty);
        emptyView.setHead(getResources().getString(R.string.collect_empty));
        // Of the three show* methods, only the empty state sends TYPE_SHOW_CAMERA and so exposes
        // the right-hand toolbar button.
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SHOW_CAMERA);
        onFragmentInteraction(bundle);
    }

    private void showListView() {
        mList.setVisibility(View.VISIBLE);
        mLoginView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        emptyView.setAnimationType(R.drawable.anim_message);
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DISMISS_CAMERA);
        onFragmentInteraction(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onResult(requestCode, resultCode, data);
    }

    public void onNewIntent() {
        refreshList(false);
    }

    /**
     * With needUploadAgain true, the adapter is cleared and redrawn first and loadByLoginState
     * forces a new request; with false, a request is made only if the adapter is already empty.
     * Nothing happens before onActivityCreated has created the adapter.
     */
    public void refreshList(boolean needUploadAgain) {
        if (adapter != null) {
            if (needUploadAgain) {
                adapter.setData(null);
                adapter.notifyDataSetChanged();
            }
            loadByLoginState(needUploadAgain);
        }
    }

    /**
     * Dispatches on raw codes. For request 512, result 258 reloads from the server. For request
     * 513, the "status" extra chooses between removing one row (258) and a full refresh (257); a
     * missing status defaults to 256 and does nothing. Any other request code is ignored.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        LOGD(TAG, "onActivityResult" + " resultCode=" + resultCode + ",requestCode=" + requestCode);
        if (requestCode == 512) {
            if (resultCode == 258
                    ) {
                uploadCollects();
            } else if (resultCode == 257) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 603);
                onFragmentInteraction(bundle);
            }
        } else if (requestCode == 513) {
            if (data != null && data.hasExtra("status")) {
                int state = data.getIntExtra("status", 256);
                Log.d(TAG, "status==" + state);
                if (state == 258) {
                    // position defaults to -1 when absent and is passed to removeItem unchanged
                    // together with resultCode. The empty/list state is then recomputed, because
                    // removing the last row leaves the list empty.
                    int position = data.getIntExtra("position", -1);
                    adapter.removeItem(position, resultCode);
                    updateEmptyState();
                } else {
                    if (state == 257) {
                        refreshList(true);
                    }
                }
            }
        }
    }

    private void updateView() {
        LOGD(TAG, "updateView");
        // Skipped while the activity is not running or before the adapter exists. A null
        // collectsGroup clears the adapter.
        if (activityIsRunning() && adapter != null) {
            adapter.setData(collectsGroup != null ?
                    collectsGroup.getTopics() : null);
            LOGD(TAG, "updateView" + adapter.getCount());
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // A count of 0 selects the empty view, which brings the toolbar button; any other count
        // selects the list.
        if (adapter.getCount() == 0) {
            showEmptyState();
        } else {
            showListView();
        }
    }

    private void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            showEmptyView();
        }
    }

    /**
     * Checks connectivity first: offline, it shows a network hint and sends no request. Online, it
     * records the start time, replaces the list with the loading animation and sends the request,
     * whose listener leads to onCollectsLoaded or onCollectsError.
     */
    public void uploadCollects() {
        LOGD(TAG, "uploadCollects");
        AppConfig.getAppConfig().checkNetStatus(getActivity());
        if (!AppConfig.getAppConfig().isNetAvailable()) {

            showMessageView(R.drawable.anim_message, getResources().getString(R.string.pull_to_refresh_network_anim_hint_msg));
        } else {
            requestStartTime = SystemClock.elapsedRealtime();
            showMessageView(R.drawable.anim_loading, getResources().getString(R.string.collect_waitting));
            ApiHelper.getCollectsListRequest(getActivity(), new CollectsRequestListener(this));
        }
    }

    /**
     * Does nothing once the activity is no longer running. A null or unsuccessful response shows
     * the empty view and leaves both collectsGroup and the adapter as they were.
     */
    public void onCollectsLoaded(CollectsResponseBean response) {
        if (activityIsRunning()) {
            boolean success = response != null && response.isSuccess();
            if (success) {
                if (collectsGroup != null) {
                    // The old group is reset before the field is pointed at the new response.
                    collectsGroup.reset();
                }
                collectsGroup = response;
                updateView();
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * The text built by VolleyErrorHelper is shown in the empty view; the adapter and
     * collectsGroup are left unchanged.
     */
    public void onCollectsError(VolleyError error) {
        if (activityIsRunning()) {
            showMessageView(R.drawable.anim_message, VolleyErrorHelper.getMessage(error, getActivity()));
        }
    }

    /**
     * Does nothing once detached (getActivity() null). Unlike the show* methods, it does not call
     * onFragmentInteraction, so the toolbar button keeps its current state.
     */
    private void showMessageView(int anim, String hint) {
        if (getActivity() != null) {
            mLoginView.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setAnimationType(anim);
            emptyView.setHead(hint);
        }
    }

    /**
     * load collect list by different login status
     */
    private void reloadData() {
        loadByLoginState(false);
    }

    /**
     * Logged out: the adapter is cleared, without notifyDataSetChanged here, and the login view is
     * shown. Logged in: data is fetched only when forced or when the adapter is empty; otherwise
     * the current view stays as it is.
     */
    private void loadByLoginState(boolean needUploadAgain) {
        if (!UserPersonalInfo.getInstance().isLogin()) {
            adapter.setData(null);
            showLoginView();
        } else if (needUploadAgain || adapter.getCount() == 0) {
            uploadCollects();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Reacts only to a "uidChanged" payload from UserPersonalInfo; other payloads, null
        // included, are ignored. A login fetches regardless of adapter contents, while a logout
        // shows the login view without clearing the adapter, unlike loadByLoginState.
        if (data != null && data.equals("uidChanged") &&
                observable instanceof UserPersonalInfo) {
            LOGD(TAG, "update--" + UserPersonalInfo.getInstance().getUid());
            if (UserPersonalInfo.getInstance().isLogin()) {
                uploadCollects();
            } else {
                showLoginView();
            }
        }
    }
}
