/*
 * A plain rectangle of origin and size; max_x and max_y give its far edges.
 */
package com.drameto.AppTheme.Draw_Item;

public class Frame_Item {
    public float org_x = 0.0f, org_y = 0.0f, size_w = 0.0f, size_h = 0.0f;

    public float max_x() {
        return org_x + size_w;
    }

    public float max_y() {
        return org_y + size_h;
    }
}
