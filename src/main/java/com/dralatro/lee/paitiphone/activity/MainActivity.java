/*
 * Hosts a main fragment and a collections fragment in the content area and switches between them
 * from the options menu. Both fragments are added once, and only their visibility changes after
 * that, so each keeps its state while hidden. New intents are passed on to the collections
 * fragment.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dralatro.lee.paitiphone.R;
import com.dralatro.lee.paitiphone.fragment.CollectsListFragment;
import com.dralatro.lee.paitiphone.fragment.CollectsListFragment_;
import com.dralatro.lee.paitiphone.fragment.MainFragment_;

public class MainActivity extends Activity {

    /**
     * Both fragments are built when the activity object is constructed, using the generated
     * builders for the annotated fragment classes.
     */
    private final Fragment mainFragment = MainFragment_.builder().build_();
    private final CollectsListFragment collectsFragment = CollectsListFragment_.builder().build_();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collections fragment starts hidden, so the main fragment is shown first.
        getFragmentManager().beginTransaction().add(android.R.id.content, mainFragment)
                .add(android.R.id.content, collectsFragment).hide(collectsFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item uses its title's string resource id as its item id, which is what
        // onOptionsItemSelected compares against.
        menu.add(0, R.string.tab_main, 0, R.string.tab_main);
        menu.add(0, R.string.title_collects, 0, R.string.title_collects);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the main tab shows the collections fragment and hides the main one.
        boolean main = item.getItemId() == R.string.tab_main;
        getFragmentManager().beginTransaction().show(main ? mainFragment : collectsFragment)
                .hide(main ? collectsFragment : mainFragment).commit();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the collections fragment react when the running activity receives a new intent.
        collectsFragment.onNewIntent();
    }
}
