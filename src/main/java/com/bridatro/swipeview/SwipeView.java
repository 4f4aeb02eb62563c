/*
 * Horizontal scroller that holds its pages in one LinearLayout, each page stretched to the view's
 * measured width so page n starts at n * pageWidth. Its intercept logic claims sideways drags and
 * leaves vertical ones to the children. SwipeViewTouchHandler, installed as the real touch
 * listener, reads the shared gesture fields and clears the flags through the static helpers. A
 * listener given to setOnTouchListener is only stored in onTouchListener and does not replace that
 * handler.
 */
package com.bridatro.swipeview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Pages side by side, one page width each, in a single container child; a swipe or a PageControl
 * tap moves one page, and SwipeViewTouchHandler snaps to the nearest page when the finger lifts.
 */
public class SwipeView extends HorizontalScrollView
{
   /** A drag longer than this, in pixels, turns the page. */
   static int swipeThreshold = 20;

   /**
    * The scroll view's only direct child; pages are added to it rather than to the scroll view.
    */
   final LinearLayout pageContainer;
   View.OnTouchListener onTouchListener;
   /**
    * Set once a gesture is claimed; SwipeViewTouchHandler resets it through clearTouchIntercepted.
    */
   boolean touchIntercepted;
   int motionStartX;
   int motionStartY;
   /**
    * The last page requested through scrollToPage; a newly attached PageControl shows it.
    */
   int currentPage;
   int pageWidth;
   /**
    * Direction lock for the current gesture, set once by the first move past touch slop and
    * cleared only through the static helpers.
    */
   private boolean movingMostlyX;
   private boolean movingMostlyY;
   private PageControl pageControl;

   public SwipeView(Context context)
   {
      super(context);
      setHorizontalScrollBarEnabled(false);
      pageContainer = new LinearLayout(context);
      // -1 appends at the end; this container is the scroll view's single child, so pages must go
      // in through addView below.
      super.addView(pageContainer, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // Goes to super because this class's setOnTouchListener only stores the listener.
      super.setOnTouchListener(new SwipeViewTouchHandler(this));
   }

   /** Adds a page to the container, as wide as this view. */
   @Override
   public void addView(View page, ViewGroup.LayoutParams params)
   {
      // Only this overload is rerouted to the container, so pages should be added with explicit
      // layout params.
      pageContainer.addView(page, params);
   }

   @Override
   public void setOnTouchListener(View.OnTouchListener listener)
   {
      onTouchListener = listener;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      // Page width follows the measure spec size, e.g. 480 px puts page 2 at scroll x 960; widths
      // are set before super measures so the container lays pages out at that width.
      pageWidth = MeasureSpec.getSize(widthMeasureSpec);
      for (int i = 0; i < pageContainer.getChildCount(); i++)
         pageContainer.getChildAt(i).getLayoutParams().width = pageWidth;
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   /** Claims a gesture that moves mostly sideways, and the down that SwipeViewTouchHandler replays. */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event)
   {
      switch (event.getAction())
      {
         case MotionEvent.ACTION_DOWN:
            if (touchIntercepted)
               return true;
            // Start point for measuring the drag that follows.
            motionStartX = (int)event.getX();
            motionStartY = (int)event.getY();
            break;
         case MotionEvent.ACTION_MOVE:
            int dx = Math.abs((int)event.getX() - motionStartX);
            int dy = Math.abs((int)event.getY() - motionStartY);
            // Direction is decided once, on the first move beyond the system touch slop: with a
            // slop of 16, dx 20 and dy 5 lock sideways, while dx 5 and dy 20 lock vertical and
            // leave the gesture to the children.
            if (!movingMostlyX && !movingMostlyY && Math.max(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
            {
               movingMostlyX = dx > dy;
               movingMostlyY = !movingMostlyX;
            }
            if (movingMostlyX)
               return touchIntercepted = true;
            break;
         default:
            break;
      }
      // Undecided and vertical moves fall through to the scroll view's own interception.
      return super.onInterceptTouchEvent(event);
   }

   public void setPageControl(PageControl pc)
   {
      pageControl = pc;
      // The page count is captured now; pages added later do not change the dots until this is
      // called again.
      pc.pageCount = pageContainer.getChildCount();
      pc.pageNavigator = new SwipeViewNavigator(this);
      pc.showPage(currentPage);
   }

   public void scrollToPage(int page)
   {
      currentPage = page;
      // Scrolls to page * pageWidth, e.g. page 3 at width 480 goes to x 1440; before the first
      // measure pageWidth is 0, so this scrolls to 0.
      smoothScrollTo(page * pageWidth, 0);
      if (pageControl != null)
         pageControl.showPage(page);
   }

   /**
    * The static helpers let SwipeViewTouchHandler reset gesture state, the private direction flags
    * included, when a gesture ends.
    */
   static void clearTouchIntercepted(SwipeView sv)
   {
      sv.touchIntercepted = false;
   }

   static void clearMovingMostlyX(SwipeView sv)
   {
      sv.movingMostlyX = false;
   }

   static void clearMovingMostlyY(SwipeView sv)
   {
      sv.movingMostlyY = false;
   }
}
