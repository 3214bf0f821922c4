/*
 * Holds one effect's index, name code and KSEnum.Effect_Type, plus its preset entries split into
 * fac, int and usb lists and separate English and Chinese string lists for int and usb.
 */
package com.drameto.AppPro;

import java.util.ArrayList;

public class EffectItem {
    public int effectIndex = 0;
    public int name_int;
    public KSEnum.Effect_Type effectType;
    public ArrayList<PresetChildItem> fac_ItemArray = new ArrayList<>();
    public ArrayList<PresetChildItem> int_ItemArray = new ArrayList<>();
    public ArrayList<PresetChildItem> usb_ItemArray = new ArrayList<>();

    public ArrayList<String> int_strings_en = new ArrayList<>();
    public ArrayList<String> usb_strings_en = new ArrayList<>();

    public ArrayList<String> int_strings_cn = new ArrayList<>();
    public ArrayList<String> usb_strings_cn = new ArrayList<>();

    /**
     * Looks the name up through ProHandle.gc_string on every call instead of storing it.
     */
    public String effectName(){
        return ProHandle.gc_string(name_int);
    }
}
