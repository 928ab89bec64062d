/*
 * Exposes the five text views of a certificate layout (title, name, date, code and status) and
 * keeps a CertificateItemModel in a protected field. No setter is declared here, so writing the
 * model and showing it are left to a subclass.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.credit.CertificateItemModel;

public abstract class CertificateBinding extends ViewDataBinding {

    /**
     * All five parameters are TextViews, so callers must pass them in the declared order. A swap
     * would still compile but show values in the wrong place.
     */
    protected CertificateBinding(Object bindingComponent, View view, int localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView nameText
            , android.widget.TextView dateText
            , android.widget.TextView codeText
            , android.widget.TextView statusText
            ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.statusText = statusText;
    }

    // variables
    protected CertificateItemModel certificate;

        // views
        @NonNull
        public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final android.widget.TextView statusText;
}
