/*
 * Maps a slider position to a release time along a piecewise curve and back, and reports drags as
 * clamped release values. setupReleaseRange picks the curve from maxRelease: above 1000 it uses a
 * 0–93 slider, linear to 30 and then exponential and capped at 2000; otherwise it uses a 0–193
 * slider with a linear piece and then two exponential pieces. setRelease and the drag listener
 * both read maxRelease, so set the range before setting a value.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Release_SeekBar extends Basic_SeekBar {
    private double maxRelease;
    private double minRelease;
    /**
     * Last value passed to setRelease; dragging does not update it.
     */
    public float currentHold;
    private Release_SeekBar.ReleaseListener releaseListener;
    private Release_SeekBar currentSeekBar;
    public Boolean for_Comp = false;

    public void setReleaseListener(Release_SeekBar.ReleaseListener listener) {
        this.releaseListener = listener;
    }

    public void setRelease(double hold) {
        this.currentHold = (float)hold;
        double path = this.calHoldValueToPath(hold);
        this.setCurrentValue((float)path);
    }

    public void setupReleaseRange(double releaseMin, double releaseMax) {
        this.minRelease = releaseMin;
        this.maxRelease = releaseMax;
        // Exactly 1000 still picks the 0–193 curve, since the test is strictly greater.
        if (releaseMax > 1000.0D) {
            this.setRange(0.0F, 93.0F);
        } else {
            this.setRange(0.0F, 193.0F);
        }

    }

    public Release_SeekBar(Context context) {
        super(context);
        this.setupReleaseRange(0.0D, 1000.0D);
        this.setCurrentValue(0.0F);
        this.precision = 1.0F;
        this.currentSeekBar = this;
        this.setDelegate(new SeekBar_Change_Listener() {
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                // Progress is truncated to a whole step before conversion and then clamped to the
                // range: at the default range, step 193 gives about 1001.7, which is reported as
                // 1000.
                float release = (float)Release_SeekBar.this.currentSeekBar.getHoldValue((int)progress);
                if ((double)release >= Release_SeekBar.this.currentSeekBar.maxRelease) {
                    release = (float)Release_SeekBar.this.currentSeekBar.maxRelease;
                } else if ((double)release <= Release_SeekBar.this.currentSeekBar.minRelease) {
                    release = (float)Release_SeekBar.this.currentSeekBar.minRelease;
                }

                if (Release_SeekBar.this.releaseListener != null) {
                    Release_SeekBar.this.releaseListener.onProgressChanged(Release_SeekBar.this.currentSeekBar, release);
                }

            }

            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (Release_SeekBar.this.releaseListener != null) {
                    Release_SeekBar.this.releaseListener.onStartTrackingTouch(Release_SeekBar.this.currentSeekBar);
                }

            }

            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (Release_SeekBar.this.releaseListener != null) {
                    Release_SeekBar.this.releaseListener.onStopTrackingTouch(Release_SeekBar.this.currentSeekBar);
                }

            }
        });
    }

    /**
     * Large range: step 31 gives 32.392 and step 93 about 2063, cut to 2000. Small range: step 29
     * gives 0.678, step 30 jumps to 0.715 on the first exponential, and step 143 gives 101.44 on
     * the second.
     */
    private double getHoldValue(int progress) {
        double releaseHold = 0.0D;
        if (this.maxRelease > 1000.0D) {
            if (progress <= 30) {
                releaseHold = (double)progress;
            } else {
                int current = progress;
                if (progress > 30) {
                    current = progress - 31;
                }

                releaseHold = 32.392D * Math.exp(0.067D * (double)current);
                if (releaseHold > 2000.0D) {
                    releaseHold = 2000.0D;
                }
            }
        } else if (progress < 30) {
            releaseHold = 0.0231D * (double)progress + 0.0084D;
        } else if (progress >= 30 && progress < 143) {
            releaseHold = 0.1909D * Math.exp(0.044D * (double)progress);
        } else if (progress >= 143) {
            releaseHold = 101.44D * Math.exp(0.0458D * (double)(progress - 143));
        }

        return releaseHold;
    }

    /**
     * Inverts getHoldValue piece by piece. The small-range bounds are the piece edges: 0.7014 is
     * the linear piece at step 30, and 0.1909*exp(6.292) is the middle piece at step 143.
     * Large-range example: hold 2000 gives ln(2000/32.392)/0.067 + 31 ≈ 92.5, and holds between 30
     * and 32.392 map to just below 31.
     */
    private double calHoldValueToPath(double hold) {
        double path = 0.0D;
        if (this.maxRelease > 1000.0D) {
            if (hold <= 30.0D) {
                path = hold;
            } else {
                path = Math.log(hold / 32.392D) / 0.067D + 31.0D;
                if (path > 93.0D) {
                    path = 93.0D;
                }
            }
        } else if (hold < 0.7013999999999999D) {
            path = (hold - 0.0084D) / 0.0231D;
        } else if (hold < 0.1909D * Math.exp(6.292D)) {
            path = Math.log(hold / 0.1909D) / 0.044D;
        } else {
            path = Math.log(hold / 101.44D) / 0.0458D + 143.0D;
        }

        return path;
    }

    /**
     * Receives the clamped release value in the progress parameter, with the bar itself as
     * seekBar.
     */
    public interface ReleaseListener {
        void onProgressChanged(Basic_SeekBar seekBar, float progress);

        void onStartTrackingTouch(Basic_SeekBar seekBar);

        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }
}
