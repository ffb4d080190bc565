package com.fenbevex.baselibmodule;

import android.app.Activity;
import android.view.View;

/** What the base library's tests need on top of {@link com.fenbevex.testsupport.AppUser}: a page's view set visible. */
final class PageViews {

    /**
     * Static helpers only, never instantiated.
     */
    private PageViews() {
    }

    /** Whether the page has the view and it is set visible (its own visibility, whatever its parents' is). */
    static boolean shown(Activity page, int id) {
        View view = page.findViewById(id);
        // A missing view counts as not shown, so a wait can poll before the view exists.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
