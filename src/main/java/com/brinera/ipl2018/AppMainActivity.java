/*
 * Hosts the app's main screen and wraps a custom toolbar that carries its own title text view and
 * logo image in place of the action bar's built-in title. onCreate inflates the layout, finds the
 * toolbar and its two child views, then installs the toolbar as the support action bar. The public
 * helpers for title, logo, scroll flags and the up arrow all depend on that setup, so they must
 * only be called after onCreate has run.
 */
package com.brinera.ipl2018;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class AppMainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    private AppCompatTextView titleTV;
    private AppCompatImageView toolBarLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        titleTV = (AppCompatTextView) toolbar.findViewById(R.id.tool_bar_title_tv);
        toolBarLogo = (AppCompatImageView) toolbar.findViewById(R.id.tool_bar_iv);

        setToolBarTitle("IPL 2018 Lite");// Set default ToolBar Title

        // This has to come after the toolbar lookup; showBackPress and hideBackPress call
        // getSupportActionBar, which relies on this call having been made.
        setSupportActionBar(toolbar);// AppCompat specific method

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled by showBackPress arrives with this id and is handled like the
            // device back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setToolBarTitle(String title) {
        titleTV.setText(title);
    }

    // Sets or clears the toolbar's scroll flags
    public void setToolBarScrolling(boolean setStatus) {
        // The cast assumes the toolbar sits directly inside an AppBarLayout.
        AppBarLayout.LayoutParams p =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

        if (setStatus) {
            // Set Scroll Flags
            p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            // Unset Scroll Flags
            p.setScrollFlags(0);
        }
    }

    public void hideToolBarLogo() {
        toolBarLogo.setVisibility(View.GONE);
    }

    public void showToolBarLogo() {
        toolBarLogo.setVisibility(View.VISIBLE);
    }

    public void showBackPress() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void hideBackPress() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

}
