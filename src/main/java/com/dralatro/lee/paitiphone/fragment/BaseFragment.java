/*
 * Base for fragments, with a check that the host activity is present and not finishing, and a
 * helper that queues requests on the shared Volley queue.
 */
package com.dralatro.lee.paitiphone.fragment;

import android.app.Fragment;

import com.android.volley.Request;
import com.dralatro.lee.AppController;

public class BaseFragment extends Fragment {

    protected boolean activityIsRunning() {
        // False both when the fragment is detached and when its activity is finishing, so
        // callbacks can skip touching the UI.
        return getActivity() != null && !getActivity().isFinishing();
    }

    protected void executeRequest(Request<?> request) {
        AppController.getRequestQueue().add(request);
    }
}
