/*
 * Shows a fixed location-request prompt that the back key and outside taps cannot dismiss, so it
 * closes only through the caller's handlers or by detaching. Each constructor inflates the layout
 * and looks up the views once. Callers then attach click listeners for the close icon, the close
 * text and the confirm text, and set the body text. None of the three buttons does anything until
 * a listener is supplied.
 */
package com.fenbevex.baselibmodule.widget.dialog.location;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class RequestLocationDialog extends BaseLibDialog {

    private Context context;
    private AppCompatImageView closeImageView;
    private AppCompatTextView confirmTextView,contentTextView,closeTextView;

    public RequestLocationDialog(Context context) {
        super( context, R.style.CustomDialog );
        this.context = context;
        initView();
    }

    public RequestLocationDialog(Context context, int themeResId) {
        super( context, R.style.CustomDialog );
        this.context = context;
        initView();
    }

    protected RequestLocationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super( context, cancelable, cancelListener );
        this.context = context;
        initView();
    }

    /**
     * Every constructor calls this. Because setCancelable(false) runs here, even the constructor
     * that takes a cancelable flag ends up non-cancelable.
     */
    private void initView() {
        setCancelable( false );
        setCanceledOnTouchOutside( false );
        setContentView( com.fenbevex.baselibmodule.R.layout.dialog_location_request_hint );
        closeImageView = findViewById( com.fenbevex.baselibmodule.R.id.closeImageView );
        contentTextView = findViewById( com.fenbevex.baselibmodule.R.id.contentTextView );
        confirmTextView = findViewById( com.fenbevex.baselibmodule.R.id.confirmTextView);
        closeTextView = findViewById( com.fenbevex.baselibmodule.R.id.closeTextView);
    }

    /**
     * A null listener is ignored rather than clearing the handler, so any earlier listener stays
     * attached.
     */
    public void setOnCloseClickListener(View.OnClickListener onClickListener) {
        if(closeImageView != null && onClickListener != null) {
            closeImageView.setOnClickListener( onClickListener );
        }
    }

    /**
     * Same rule as the close icon: a null listener or a view missing from the layout leaves the
     * current handler in place.
     */
    public void setOnCloseClickTextViewListener(View.OnClickListener onClickListener) {
        if(closeTextView != null && onClickListener != null) {
            closeTextView.setOnClickListener( onClickListener );
        }
    }

    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        if(confirmTextView != null && onClickListener != null) {
            confirmTextView.setOnClickListener( onClickListener );
        }
    }

    /**
     * Null and empty strings both clear the text, so text from an earlier call does not remain.
     */
    public void setContentTextValue(String value){
        if(contentTextView != null) {
            if(!TextUtils.isEmpty( value )) {
                contentTextView.setText( value );
            }else {
                contentTextView.setText( "" );
            }
        }
    }

    /**
     * Exceptions from the base onStop are caught and dropped, so they do not reach the caller.
     */
    @Override
    protected void onStop() {
        try {
            super.onStop();
        }catch (Exception ignored){

        }
    }

    /**
     * When the window detaches, the dialog dismisses itself. Any exception from either step is
     * only printed.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
