/*
 * Mutable data holder for one routing entry; routerName defaults to the CH01 string resource id,
 * and other fields take Java defaults.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.KSRoutType;
import com.drameto.mu_22_mid.R;

public class RouterItem {

    public int routerNum;
    public KSRoutType routerType;
    public int routerName = R.string.CH01;
    public int routerChOrderIndex;
    public ChannelType channelType;
    public int over_nav_route_off;
    public int over_nav_route_on;

}
