/*
 * A list row for a music entry, built on KSListCell with its own icon and title label.
 * setMusicItem picks the background, icon and text colour: checked items are highlighted green,
 * and unchecked items show a folder or file icon depending on is_Dir.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.MusicItem;
import com.drameto.mu_22_mid.R;

public class KSMusicCell extends KSListCell {
    Basic_ImageView musicIconV ;
    Basic_Label titleTV ;
    public MusicItem musicItem;

    public void setMusicItem(MusicItem musicItem) {
        this.musicItem = musicItem;

        // musicItem must be non-null; its name goes into this class's own title label.
        titleTV.setText(musicItem.musicName);

        if(musicItem.musicCheck){
            setBgImage(R.mipmap.music_cell_bg_on);
            musicIconV.setImage(R.mipmap.music_cell_on);
            titleTV.setTextColor(R.color.green);
        }else{
            // Passing 0 to setBgImage is how an unchecked item drops the highlight background.
            setBgImage(0);
            if(musicItem.is_Dir){
                musicIconV.setImage(R.mipmap.doc_tap_off);
            }else{
                musicIconV.setImage(R.mipmap.music_cell_off);
            }
            titleTV.setTextColor(R.color.white);
        }
    }

    public KSMusicCell(Context context) {
        super(context);
        addView(musicIconV = new Basic_ImageView(context));
        addView(titleTV = new Basic_Label(context));
        titleTV.setTextColor(R.color.white);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // A third of the height is used as the margin. For example, height 60 gives a 20×20 icon
        // at (20,20) and a label from x 60 to width-20.
        space = height/3 ;
        org_x = space ;
        org_y = space ;
        size_h = height - space*2 ;
        size_w = size_h ;
        musicIconV.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = musicIconV.max_x + space ;
        org_y = 0 ;
        size_w = width - org_x - space ;
        size_h = height ;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
