package com.drameto.Drameto_Demo.Demo;

/**
 * A width and a height in pixels, as a UICollectionView cell size. A value of 0 leaves that side
 * to the collection view.
 */
public class CGSize {
    /**
     * A side left at 0 is chosen by the view: the column width for width, the width for height.
     */
    public int width = 0;
    public int height = 0;
}
