/*
 * onCreate ties the drawer toggle to the action bar and makes this activity the click listener for
 * the three drawer entries. On first creation it also shows MainListFrag in content_main. onClick
 * replaces content_main with the chosen fragment on the back stack. A back stack listener unlocks
 * the drawer and restores the app title once that stack is empty. setDrawerLockModeClose is the
 * matching lock that covering lists call.
 */
package com.jaldevex.rrbexams;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jaldevex.rrbexams.viewfrag.CurrAffListFragment;
import com.jaldevex.rrbexams.viewfrag.MainListFrag;
import com.jaldevex.rrbexams.viewfrag.PrivacyPolicy;

/**
 * Hosts the tile screen (MainListFrag) in content_main and the drawer with IMP Notes, Exam Papers
 * and Privacy Policy. Back to the tile screen unlocks the drawer and shows the app's title again.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // syncState after setup makes the action bar icon match the drawer's current open or
        // closed state.
        drawerToggle.syncState();

        findViewById(R.id.navImpNotes).setOnClickListener(this);
        findViewById(R.id.navExamPaper).setOnClickListener(this);
        findViewById(R.id.navPrivacy).setOnClickListener(this);

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    setTitle(R.string.app_name);
                }
            }
        });
        // On recreation the fragment manager restores the shown fragment itself, and replacing
        // here would throw that restored fragment away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new MainListFrag()).commit();
        }
    }

    /**
     * Called by the lists that cover the tile screen, so the drawer stays shut while they show.
     */
    public void setDrawerLockModeClose() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        if (view.getId() == R.id.navPrivacy) {
            fragment = PrivacyPolicy.newInstance(getString(R.string.privacy_policy));
            setTitle(R.string.privacy_policy);
        } else {
            fragment = new CurrAffListFragment();
            Bundle bundle = new Bundle();
            // Both lists share CurrAffListFragment and differ only in "type": "impnotes" for IMP
            // Notes and "prevque" for the other list entry.
            bundle.putString("type", view.getId() == R.id.navImpNotes ? "impnotes" : "prevque");
            fragment.setArguments(bundle);
        }
        drawerLayout.closeDrawers();
        // addToBackStack lets Back return to the previous screen. When the last entry is popped,
        // the listener in onCreate unlocks the drawer.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_main, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button first and opens or closes the drawer; any item it
        // does not handle falls through to the default.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
