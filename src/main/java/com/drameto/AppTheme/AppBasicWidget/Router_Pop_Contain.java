/*
 * Empty container view whose only behaviour is a red background set at construction.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.mu_22_mid.R;

public class Router_Pop_Contain  extends Basic_View {

    public Router_Pop_Contain(Context context){
        super(context);

        setBgColor(R.color.red);
    }
}
