/*
 * Binds the footer button of the search results list. When a view holder is created, the presenter
 * wires a click listener and a focus listener onto the button. Focus switches the button text
 * between the white and white_50 colors. A click on the wish button opens a GoalDialog on the top
 * activity, either reusing an instance already added under its tag or building a new one through
 * reflection.
 */
package com.lorvirel.appstore.widget.search;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lorvirel.appstore.binding.presenter.BindingPresenter;
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder;
import com.lorvirel.appstore.databinding.ButtonTextBinding;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.appstore.utils.ext.DialogExtKt;
import com.lorvirel.appstore.utils.ext.ShowDialogAction;
import com.lorvirel.appstore.widget.dialog.BaseBindingDialogFragment;
import com.lorvirel.appstore.widget.dialog.GoalDialog;
import com.lanbefen.appstore.R;

import java.lang.reflect.Constructor;

public final class SearchFooterPresenter extends BindingPresenter implements View.OnClickListener {
    private ButtonTextBinding binding;

    /**
     * Both colors are read from the application context reached through this presenter, so the
     * result does not depend on the context of the clicked view.
     */
    private static void updateFocusColor(ViewDataBinding viewDataBinding, SearchFooterPresenter searchFooterPresenter, View view, boolean hasFocus) {
        if (hasFocus) {
            ((ButtonTextBinding) viewDataBinding).button.setTextColor(ContextWrapperKt.applicationContext(searchFooterPresenter).getResources().getColor(com.lorvirel.widget.R.color.white));
        } else {
            ((ButtonTextBinding) viewDataBinding).button.setTextColor(ContextWrapperKt.applicationContext(searchFooterPresenter).getResources().getColor(R.color.white_50));
        }
    }

    public SearchFooterPresenter() {
        super(R.layout.item_search_footer);
    }

    @Override // com.lorvirel.appstore.binding.presenter.BindingPresenter
    public DataBindingViewHolder createViewHolder(final ViewDataBinding viewDataBinding) {
        ButtonTextBinding buttonTextBinding = (ButtonTextBinding) viewDataBinding;
        // Each call overwrites this field, so it refers only to the binding of the most recently
        // created holder.
        this.binding = buttonTextBinding;
        buttonTextBinding.button.setOnClickListener(this);
        buttonTextBinding.button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                // The binding captured when the holder was created is passed in, so each button
                // recolors itself and not the one held in the binding field.
                SearchFooterPresenter.updateFocusColor(viewDataBinding, SearchFooterPresenter.this, view, hasFocus);
            }
        });
        return super.createViewHolder(viewDataBinding);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // A null view, or any view whose id is not the wish button, is ignored without error.
            if (view != null && view.getId() == R.id.btn_search_bottom_wish) {
                Context context = view.getContext();
                FragmentActivity topActivity = DialogExtKt.getTopActivity(context);
                // If no top activity can be found, the click does nothing.
                if (topActivity != null) {
                    String simpleName = GoalDialog.class.getSimpleName();
                    FragmentTransaction fragmentTransaction = topActivity.getSupportFragmentManager().beginTransaction();
                    // The dialog's simple class name is the tag for this lookup and is also the
                    // tag handed to ShowDialogAction, so a dialog shown here is found again on the
                    // next click.
                    Fragment fragment = topActivity.getSupportFragmentManager().findFragmentByTag(simpleName);
                    BaseBindingDialogFragment dialog;
                    // An added dialog is reused: it is removed in the same transaction that shows
                    // it again, which avoids a second copy under the same tag.
                    if (fragment != null && fragment.isAdded()) {
                        dialog = (GoalDialog) fragment;
                        fragmentTransaction.remove(fragment);
                    } else {
                        // getDeclaredConstructor plus setAccessible reaches the no-argument
                        // constructor even when it is not public; the checked reflection
                        // exceptions it can raise are caught below.
                        Constructor<GoalDialog> declaredConstructor = GoalDialog.class.getDeclaredConstructor();
                        declaredConstructor.setAccessible(true);
                        dialog = declaredConstructor.newInstance();
                    }
                    // The back stack entry has no name, so back navigation pops this transaction
                    // as a whole.
                    fragmentTransaction.addToBackStack(null);
                    DialogExtKt.compatShowDialog(topActivity, false,
                            new ShowDialogAction(dialog, fragmentTransaction, simpleName));
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked reflection failures included, propagates unchanged; writing
            // throw keeps the compiler satisfied, since rethrow never returns normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable object is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
