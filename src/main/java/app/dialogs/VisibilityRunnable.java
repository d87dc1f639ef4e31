/*
 * Runnable for a single view: mode 0 passes the view to TranslationManager.translateView, and any
 * other mode hides it with GONE.
 */
package app.dialogs;

import android.view.View;

import translation.TranslationManager;

public final class VisibilityRunnable implements Runnable {

    public final View view;
    public final int mode;

    public VisibilityRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        if (mode == 0) {
            TranslationManager.translateView(view);
        }else{
            view.setVisibility(View.GONE);
        }
    }

}
