/*
 * Full-screen, focusable popup that shows a text message in a scroll view above a close button.
 * The constructor inflates the layout and keeps the three views it needs. Callers fill in the text
 * with setContent and supply the close action with setCloseListener, because the popup does
 * nothing by itself on a close click. Focus is steered for D-pad use: showing the popup focuses
 * the scroll view, and pressing up on the close button moves focus back there.
 */
package com.lorvirel.appstore.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirel.appstore.widget.FocusButton;
import com.lanbefen.appstore.R;

public class ServerErrorPopup extends PopupWindow {

    private final String TAG = BasePopupWindow.class.getSimpleName();
    private Context mContext;
    private TextView mText_Content;
    private FocusButton mBtn_Close;
    private ScrollView scrollView;

    public ServerErrorPopup(Context context) {
        // The context has to be stored before createContentView runs, because that method inflates
        // from it.
        mContext = context;
        View contentView = createContentView();
        setContentView(contentView);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        mBtn_Close.setOnKeyListener((view, keyCode, event) -> {
            return onScrollKey(view, keyCode, event);
        });
    }

    @SuppressLint("MissingInflatedId")
    private View createContentView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_serversdetection_error, null);
        mBtn_Close = rootView.findViewById(R.id.tv_close);
        mText_Content = rootView.findViewById(R.id.tv_content);
        scrollView = rootView.findViewById(tv.huan.iot.R.id.scrollView);
        return rootView;
    }

    private boolean onScrollKey(View view, int keyCode, KeyEvent event) {
        // Only D-pad up is consumed; every other key returns false and keeps its default handling.
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            scrollView.requestFocus();
            return true;
        }
        return false;
    }

    public void setContent(String content) {
        mText_Content.setText(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Scrolling back to the top on dismiss makes the next showing start at the beginning of
        // the message.
        scrollView.scrollTo(0,0);
    }

    public void setCloseListener(View.OnClickListener clickListener) {
        mBtn_Close.setOnClickListener(clickListener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        scrollView.requestFocus();
    }
}
