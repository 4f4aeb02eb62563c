/*
 * Moves a paged view one page forward or back.
 */
package com.bridatro.swipeview;

public abstract interface PageNavigator
{
   public abstract void next();

   public abstract void previous();
}
