/*
 * Channel rename popup built on Rename_Item_Pop. It forwards the confirmed name to its own
 * listener and closes on cancel. On every input change it trims a name that is too long and shows
 * a warning toast in Chinese or English, chosen by ProHandle.inChinese.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.Toast;

import com.drameto.AppPro.ProHandle;
import com.drameto.mu_22_mid.R;

public class Rename_Channel_Pop extends Rename_Item_Pop {
    private Rename_Channel_Pop.Rename_Channel_Pop_Listener delegate;

    public void setDelegate(Rename_Channel_Pop.Rename_Channel_Pop_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Counts bytes in the platform default charset, not characters.
     */
    public static int getLength(String str) {
        return str.getBytes().length;
    }

    /**
     * Weighs characters matched by isChineseCharacter as 3 and all others as 1, and cuts just
     * before the character that pushes the total past 12: thirteen letters keep the first twelve,
     * and five Chinese characters keep the first four.
     */
    public static String getSubstring(String str) {
        int length = 0;
        int ChineseNum = 0;
        int EnglishNum = 0;

        for(int i = 0; i < str.length(); ++i) {
            if (isChineseCharacter(str.charAt(i))) {
                length += 3;
                ++ChineseNum;
            } else {
                ++length;
                ++EnglishNum;
            }

            if (length > 12 || ChineseNum >= 5 && EnglishNum >= 9) {
                return str.substring(0, i);
            }
        }

        return str;
    }

    /**
     * Also counts general punctuation, CJK punctuation and halfwidth/fullwidth forms as wide
     * characters.
     */
    public static boolean isChineseCharacter(char chr) {
        Character.UnicodeBlock gs = Character.UnicodeBlock.of(chr);
        return gs == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || gs == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || gs == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || gs == Character.UnicodeBlock.GENERAL_PUNCTUATION || gs == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || gs == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    public Rename_Channel_Pop(Context context) {
        super(context);
        this.setTitle(R.string.home_099);
        this.setDelegate(new Rename_Item_Pop.Rename_Item_Pop_Listener() {
            public void rename_Channel(String newName) {
                if (Rename_Channel_Pop.this.delegate != null) {
                    Rename_Channel_Pop.this.delegate.rename_Channel(newName);
                }

            }

            public void input_Change(String newName) {
                // Trims only when the byte count exceeds 12 and the weighted cut actually shortens
                // the name; setName_new then replaces the input with the cut text.
                if (Rename_Channel_Pop.getLength(newName) > 12 && !Rename_Channel_Pop.getSubstring(newName).equals(newName)) {
                    if (ProHandle.inChinese) {
                        Toast.makeText(context, "你最多只能输入4个汉字！", 0).show();
                    } else {
                        Toast.makeText(context, "You can only enter up to 8 English letters !", 0).show();
                    }

                    String newString = Rename_Channel_Pop.getSubstring(newName);
                    Rename_Channel_Pop.this.setName_new(newString);
                }

            }

            public void cancel() {
                Rename_Channel_Pop.this.dismiss_CusDialog();
            }
        });
    }

    public interface Rename_Channel_Pop_Listener {
        void rename_Channel(String newName);
    }
}
