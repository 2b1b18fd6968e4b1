/*
 * Shows a feedback conversation list that starts with one built-in message and, for a logged-in
 * user, loads pages from the feedback endpoint. requestPage records the page number and sends a
 * FeedbackRequest that holds this fragment and callback; buildRequestParams assembles the user,
 * device and app fields for a request. Pulling the footer asks for the next page, and the header
 * pull does nothing. The left button opens FeedbackActivity for a logged-in user or a register
 * dialog otherwise, and any return from that activity reloads page 0.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.dream.common.request.IRequestCallBack;
import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.activity.FeedbackActivity;
import com.dralatro.lee.paitiphone.adapter.FeedbackMessageAdapter;
import com.dralatro.lee.paitiphone.bean.FeedBackBean;
import com.dralatro.lee.paitiphone.config.UserPersonalInfo;
import com.dralatro.lee.paitiphone.helper.ApiHelper;
import com.dralatro.lee.paitiphone.helper.Utils;
import com.dralatro.lee.paitiphone.view.LetsRegisterDialog;
import com.dralatro.lee.paitiphone.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import static com.dralatro.lee.api.LogHelper.LOGE;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {

    public static final String REQUEST_URL_GET = "http://www.service.example/api/Feedback/talk";
    public ArrayList<FeedBackBean> messages;
    private PullToRefreshView refreshView;
    public ListView listView;
    public FeedbackMessageAdapter messageAdapter;
    /**
     * Last page requested. onFooterRefresh asks for page + 1, and each reload resets it to 0
     * through requestPage(0).
     */
    private int page = 0;
    private LetsRegisterDialog registerDialog;
    public static final int ADD_FEEDBACK_FLAG = 1;

    /*
    * 请求的结果回调
    * */
    IRequestCallBack<FeedBackBean[]> callback = new FeedbackCallback(this);
    public Response.Listener<String> successListener = new FeedbackSuccessListener(this);
    //失败操作
    public Response.ErrorListener errorListener = new FeedbackErrorListener(this);

    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeedback, container, false);
        refreshView = view.findViewById(R.id.refreshView);
        listView = view.findViewById(R.id.listView);
        view.findViewById(R.id.left).setOnClickListener(this);
        return view;
    }

    /*
    * 默认的消息
    * */
    private void initDefaultMessage() {
        if (messages != null) {
            messages = null;
        }
        // Rebuilds the list from scratch with a single entry: the feedback_content string, with
        // "0" in the second field and empty strings elsewhere.
        messages = new ArrayList<>();
        FeedBackBean mainMessage = new FeedBackBean("", "0", getString(R.string.feedback_content), "");
        messages.add(mainMessage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter is created, so the adapter gets the list holding the default
        // message.
        initDefaultMessage();
        // Only the footer listener is registered; onHeaderRefresh is implemented but empty.
        refreshView.setOnFooterRefreshListener(this);
        messageAdapter = new FeedbackMessageAdapter(getActivity(), messages, new MessageActionListener(this));
        listView.setAdapter(messageAdapter);
        listView.setOnItemLongClickListener(new MessageLongClickListener(this));
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        // Logged-out users see only the default message, and no request is made here.
        if (UserPersonalInfo.getInstance().isLogin()) {
            Log.e("test left" ,"come here request");
            requestPage(0);
        }
    }



    /*
    * 请求消息
    * */
    private void requestPage(int page) {
        // The page number is stored before the request is sent; executeRequest comes from
        // BaseFragment.
        this.page = page;
        FeedbackRequest request = new FeedbackRequest(this, REQUEST_URL_GET, callback);
        executeRequest(request);
    }

    /*
     * 构建请求参数
     * */
    public HashMap<String, String> buildRequestParams() {
        // uid comes from ApiHelper, the nickname from UserPersonalInfo, the device name and OS
        // release from Build, and the MAC from ApiHelper using the activity; the package and
        // version fields are fixed strings.
        HashMap<String, String>  params = new HashMap<>();
        params.put("uid", ApiHelper.getUid());
        params.put("uname", UserPersonalInfo.getInstance().getStoredNickname());
        params.put("mc", Build.DEVICE);
        params.put("pkg", "cn.readyboy.dreamwork");
        params.put("app_package ", "cn.readyboy.dreamwork");
        params.put("mac", ApiHelper.getLocalMacAddress(getActivity()));
        params.put("version", "3.1.3");
        params.put("version_code", "17");
        params.put("rom_version", Build.VERSION.RELEASE + "");
        return params;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // registerDialog is null unless the left button was pressed while logged out;
        // Utils.dismissDialog receives it either way.
        Utils.dismissDialog(registerDialog);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.left:
                // Login is checked at click time, so a user who logs in later goes straight to
                // FeedbackActivity.
                if (UserPersonalInfo.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivityForResult(intent, ADD_FEEDBACK_FLAG);
                } else {

                    // The dialog is created once and reused, and the isShowing check keeps a
                    // second tap from showing it again.
                    if (registerDialog == null) {
                        registerDialog = new LetsRegisterDialog(getActivity());
                    }
                    if (!registerDialog.isShowing()) {
                        registerDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled return reloads page 0 while the user
        // is logged in.
        if (requestCode == ADD_FEEDBACK_FLAG) {
            LOGE("feedback","come in feedback fragment");
            if (UserPersonalInfo.getInstance().isLogin()) {
                requestPage(0);
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The next page number is derived from the last requested page, e.g. page 2 after a
        // request for page 1.
        requestPage(page + 1);
    }

}
