package com.common.ads;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdsUitl
{
    /**
     * Returns the application's manifest meta-data value of that name, or null when the package
     * is not found.
     */
    public static String getMetaData(Context context, String name)
    {
        try
        {
            // Bundle.getString gives null when the key is absent or its value is not a string,
            // such as a number.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(name);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }
}
