/*
 * Connects BindMobileDialog's seven view fields to views under the given root and routes clicks on
 * the code and confirm views to the dialog's onClick. The two clickable views are also kept in
 * fields of their own, so unbind can remove their listeners after it has cleared the dialog's
 * fields. unbind may run only once.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BindMobileDialog_ViewBinding implements Unbinder
{
    private BindMobileDialog target ;

    /**
     * Kept separately because unbind nulls the dialog's own fields first, and the listeners still
     * have to be detached afterwards.
     */
    private View  verifyCodeTvView ;
    private View  positiveTvView ;


    @UiThread
    public BindMobileDialog_ViewBinding ( final BindMobileDialog target ,View source )
    {
        this .target = target ;
        target .phoneEt = Utils .findRequiredViewAsType ( source , R .id .phone_et , "field 'phoneEt'" , EditText.class ) ;
        // findRequiredView followed by castView splits the lookup from the type check; a failure
        // in either names both the field and the onClick method.
        View  verifyCodeView = Utils .findRequiredView ( source , R .id .verify_code_tv , "field 'verifyCodeTv' and method 'onClick'" ) ;
        target .verifyCodeTv = Utils .castView ( verifyCodeView , R .id .verify_code_tv , "field 'verifyCodeTv'" , TextView.class ) ;
        verifyCodeTvView = verifyCodeView ;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not send a code request or a bind twice.
        verifyCodeView .setOnClickListener ( new DebouncingOnClickListener ()
        {
            @Override
            public void doClick ( View v )
            {
                target .onClick( v ) ;
            }
        } ) ;
        target .verifyCodeEt = Utils .findRequiredViewAsType ( source , R .id .verify_code_et , "field 'verifyCodeEt'" , EditText.class ) ;
        View  positiveView = Utils .findRequiredView ( source , R .id .positive_tv , "field 'positiveTv' and method 'onClick'" ) ;
        target .positiveTv = Utils .castView ( positiveView , R .id .positive_tv , "field 'positiveTv'" , TextView.class ) ;
        positiveTvView = positiveView ;
        positiveView .setOnClickListener ( new DebouncingOnClickListener ()
        {
            @Override
            public void doClick ( View v )
            {
                target .onClick( v ) ;
            }
        } ) ;
        target .grabSuccessTv = Utils .findRequiredViewAsType ( source , R .id .grab_success_tv , "field 'grabSuccessTv'" , TextView.class ) ;
        target .tipsTv = Utils .findRequiredViewAsType ( source , R .id .tips_tv , "field 'tipsTv'" , TextView.class ) ;
        target .bindTipsTv = Utils .findRequiredViewAsType ( source , R .id .bind_tips_tv , "field 'bindTipsTv'" , TextView.class ) ;
    }


    @Override
    @CallSuper
    public void unbind ()
    {
        BindMobileDialog target = this .target ;
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." ) ;
        this .target = null ;

        target .phoneEt = null ;
        target .verifyCodeTv = null ;
        target .verifyCodeEt = null ;
        target .positiveTv = null ;
        target .grabSuccessTv = null ;
        target .tipsTv = null ;
        target .bindTipsTv = null ;

        // Removing the listeners drops their captured references to the dialog.
        verifyCodeTvView .setOnClickListener ( null ) ;
        verifyCodeTvView = null ;
        positiveTvView .setOnClickListener ( null ) ;
        positiveTvView = null ;
    }
}
