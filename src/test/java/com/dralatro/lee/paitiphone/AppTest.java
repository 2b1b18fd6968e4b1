/*
 * Drives the app's main activity under Robolectric against an in-process StubServer that is
 * started once on a free loopback port. Before building the activity, launch sets the system
 * property api.host either to that stub or to an unused port, and some tests first register a user
 * on the stub. The tests then click views and check screens, toasts, dialogs and list rows. After
 * each step that can start network requests, settle pumps the main looper until the Volley queue
 * is empty, so the assertions see finished loads. Tests also change stub data directly with post
 * to check how the app reacts.
 */
package com.dralatro.lee.paitiphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dralatro.lee.AppController;
import com.dralatro.lee.paitiphone.activity.CollectActivity;
import com.dralatro.lee.paitiphone.activity.FeedbackActivity;
import com.dralatro.lee.paitiphone.activity.MainActivity;
import com.dralatro.lee.paitiphone.bean.TopicBean;
import com.dralatro.lee.paitiphone.config.UserPersonalInfo;
import com.dralatro.lee.paitiphone.fragment.CollectsListFragment;
import com.dralatro.lee.paitiphone.fragment.FeedbackFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String HOST = start();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private static String start() {
        try {
            return "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void launch(boolean reachable) throws Exception {
        // Set before the activity is built, because setup can already start requests that settle
        // then waits for. The offline case uses loopback port 1, where the stub does not listen.
        System.setProperty("api.host", reachable ? HOST : "http://127.0.0.1:1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Each round idles the main looper and then counts the requests still in the Volley queue. The
     * filter only counts: running[0]++ < 0 is false for every request, since the counter restarts
     * at 0, so nothing is cancelled. Rounds after the first sleep 10 ms, so after 500 rounds
     * (about five seconds) the assertion fails if requests remain.
     */
    private static void settle() throws InterruptedException {
        // Starts at 1 so that the loop runs at least once.
        final int[] running = {1};
        for (int i = 0; i < 500 && running[0] > 0; i++) {
            Thread.sleep(i > 0 ? 10 : 0);
            shadowOf(Looper.getMainLooper()).idle();
            running[0] = 0;
            AppController.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return running[0]++ < 0;
                }
            });
        }
        assertEquals(0, running[0]);
    }

    private static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(HOST + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes());
        return new String(connection.getInputStream().readAllBytes());
    }

    private static String signIn() throws IOException {
        // Strips every non-digit from the JSON reply, so {"success":true,"uid":"7"} gives 7. This
        // works because the stub's register reply holds no other digits.
        String uid = post("/api/User/register", "nickname=ann").replaceAll("\\D", "");
        // Marks the user as signed in on the client without the UI. Tests call this before launch,
        // so the app starts signed in.
        UserPersonalInfo.getInstance().login(uid, "ann");
        // Returned as a ready prefix for later form bodies.
        return "uid=" + uid;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        settle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    // Runs the screen started for a result, with this text; hands its answer back.
    private Intent answer(Class<? extends Activity> screen, String text) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity form = Robolectric.buildActivity(screen, request.intent).setup().get();
        TextView field = form.findViewById(R.id.text);
        // With text given, the empty form is submitted first and must be refused with an error on
        // the field.
        if (text != null) {
            form.findViewById(R.id.action).performClick();
            assertNotNull(field.getError());
            field.setText(text);
        }
        form.findViewById(R.id.action).performClick();
        settle();
        // Delivers the form's result code and data to the main activity, then settles so that any
        // reload it triggers finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        return shadowOf(form).getResultIntent();
    }

    @Test
    public void launcherShowsTheMainScreenWhoseViewsWorkAndSwitchesToTheCollects() throws Exception {
        launch(true);
        assertTrue(view(R.id.camera).isShown());
        // The tips button opens the details panel, and the red dot stays hidden.
        click(R.id.main_tips);
        assertTrue(view(R.id.camera_tips_details).isShown());
        assertFalse(view(R.id.red_dot).isShown());
        click(R.id.camera_tips_close);
        assertFalse(view(R.id.camera_tips_details).isShown());
        click(R.id.camera);
        // The camera, search and rating buttons only start intents, so the test checks their
        // action or data.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
        click(R.id.searchByWord);
        assertEquals(Intent.ACTION_WEB_SEARCH, started().getAction());
        click(R.id.main_comment);
        assertEquals("market://details?id=cn.readyboy.dreamwork", started().getDataString());
        // Switching to the collects tab hides the camera and shows the toolbar.
        shadowOf(activity).clickMenuItem(R.string.title_collects);
        settle();
        assertFalse(view(R.id.camera).isShown());
        assertTrue(view(R.id.toolbar).isShown());
    }

    private CharSequence head() {
        // The empty view's second child shows either the empty-collects message or a load error.
        return ((TextView) ((ViewGroup) view(R.id.collects_empty_view)).getChildAt(1)).getText();
    }

    private ListView list() {
        return (ListView) view(R.id.listView);
    }

    @Test
    public void signInShowsTheCollectsAndARemovedOneLeavesTheList() throws Exception {
        launch(true);
        ViewGroup toolbar = (ViewGroup) view(R.id.toolbar);
        assertEquals(activity.getString(R.string.title_collects), ((TextView) toolbar.getChildAt(1)).getText());
        // Toolbar children by position: 0 is hidden, 1 holds the title, and 2 is checked as
        // visible after sign-in.
        assertEquals(View.GONE, toolbar.getChildAt(0).getVisibility());
        ((ViewGroup) view(R.id.login_view)).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView nickname = dialog.findViewById(R.id.text);
        // An empty nickname must leave an error on the field instead of signing in.
        dialog.findViewById(R.id.action).performClick();
        assertNotNull(nickname.getError());
        nickname.setText("bea");
        dialog.findViewById(R.id.action).performClick();
        settle();
        // A new user has no collects, so the empty message shows.
        assertEquals(activity.getString(R.string.collect_empty), head());
        assertEquals(View.VISIBLE, toolbar.getChildAt(2).getVisibility());
        toolbar.getChildAt(2).performClick();
        assertEquals(512, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        String uid = "uid=" + UserPersonalInfo.getInstance().getUid();
        // Collects are added on the stub directly, and the broadcast makes the list reload them.
        post("/api/Collects/add", uid + "&question=One");
        post("/api/Collects/add", uid + "&question=Two");
        activity.sendBroadcast(new Intent(CollectsListFragment.ACTION_COLLECTION_UPDATE));
        settle();
        list().performItemClick(null, 0, 0);
        // Pressing the form's action with no text typed yields status 258. The following
        // assertions show the first item gone from both the list and the stub.
        assertEquals(258, answer(CollectActivity.class, null).getIntExtra("status", 0));
        assertEquals(1, list().getCount());
        assertEquals("Two", list().getItemAtPosition(0).toString());
        assertFalse(post("/api/Collects/list", uid).contains("One"));
        // After the remaining item is removed on the stub, the next attempt returns status 257 and
        // the list ends empty.
        post("/api/Collects/remove", uid + "&id=" + ((TopicBean) list().getItemAtPosition(0)).id);
        list().performItemClick(null, 0, 0);
        assertEquals(257, answer(CollectActivity.class, null).getIntExtra("status", 0));
        assertEquals(activity.getString(R.string.collect_empty), head());
    }

    @Test
    public void failedLoadsTellTheirKind() throws Exception {
        // Registers on the stub before launch points the app at the unreachable host, so the app
        // starts signed in but its loads fail.
        signIn();
        launch(false);
        String noConnection = activity.getString(R.string.error_no_connection);
        assertEquals(noConnection, head());
        openFeedback();
        // The feedback screen reports the same error as a toast.
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
    }

    private ListView openFeedback() throws Exception {
        click(R.id.main_xiao2);
        // The feedback fragment is looked up in the activity's content container, and its list is
        // read from the fragment's field.
        return ((FeedbackFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).listView;
    }

    @Test
    public void theConversationShowsWhatWasSentAndAPullUpAsksAgain() throws Exception {
        String uid = signIn();
        post("/api/Feedback/add", uid + "&content=First");
        launch(true);
        ListView messages = openFeedback();
        // Row 0 holds the fixed feedback_content text, so server messages start at row 1.
        assertEquals(activity.getString(R.string.feedback_content), messages.getItemAtPosition(0).toString());
        assertEquals("First", messages.getItemAtPosition(1).toString());
        click(R.id.left);
        // Sends Second through FeedbackActivity, and it appears as row 2 once the result is
        // received.
        answer(FeedbackActivity.class, "Second");
        assertEquals("Second", messages.getItemAtPosition(2).toString());

        post("/api/Feedback/add", uid + "&content=Third");
        // Pressing at y 300 and releasing at y 100 drags upward on the refresh view. This loads
        // the message that was added on the stub afterwards.
        view(R.id.refreshView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 300, 0));
        view(R.id.refreshView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 9, 100, 0));
        settle();
        assertEquals("Third", messages.getItemAtPosition(3).toString());

        // A long press copies the row's text to the clipboard, while a plain click shows a toast
        // starting with Sent.
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 1, 1);
        assertEquals("First", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        messages.performItemClick(null, 1, 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sent "));
        // The view for row 0 handles its own click and starts an activity for result.
        messages.getAdapter().getView(0, null, messages).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onBackPressed();
        settle();
        assertTrue(view(R.id.camera).isShown());
    }

    @Test
    public void loggedOutOnlyTheDefaultMessageShowsAndTheSignInOpensOnce() throws Exception {
        launch(false);
        // Signed out and offline, only the fixed first row shows and no error toast appears.
        assertEquals(1, openFeedback().getCount());
        assertNull(ShadowToast.getLatestToast());
        // Two clicks on the left button must open the sign-in dialog only once.
        click(R.id.left);
        click(R.id.left);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
