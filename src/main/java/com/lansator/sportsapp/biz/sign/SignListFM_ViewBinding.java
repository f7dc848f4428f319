/*
 * Binds SignListFM's signlist_recycler field to the RecyclerView found in the given source view,
 * and clears it again on unbind; the constructor must run before the fragment uses the field.
 */
package com.lansator.sportsapp.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignListFM_ViewBinding implements Unbinder
{
    private SignListFM target ;


    @UiThread
    public SignListFM_ViewBinding ( SignListFM target ,View source )
    {
        this .target = target ;
        target .signlist_recycler = Utils .findRequiredViewAsType ( source , R .id .signlist_recycler , "field 'signlist_recycler'" , RecyclerView.class ) ;
    }


    @Override
    @CallSuper
    public void unbind ()
    {
        SignListFM target = this .target ;
        if ( target == null ) throw new IllegalStateException ( "Bindings already cleared." ) ;
        // Nulling target before clearing the field makes any second unbind fail the check above
        // instead of running twice.
        this .target = null ;

        target .signlist_recycler = null ;
    }
}
