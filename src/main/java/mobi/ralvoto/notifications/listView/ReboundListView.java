package mobi.ralvoto.notifications.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that follows the finger at half speed when dragged past the top or bottom edge, then
 * steps back to zero after release by posting itself as a Runnable.
 */
public class ReboundListView
  extends ListView
  implements Runnable
{
  /**
   * 0 means no gesture has been recorded, so a touch starting exactly at y = 0 is not tracked.
   */
  private float touchStartY = 0.0F;
  private int reboundOffset = 0;
  private int reboundSpeed = 10;
  private float lastMoveY = 0.0F;
  private boolean overscrolledTop = false;

  public ReboundListView(Context paramContext)
  {
    super(paramContext);
  }

  public ReboundListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public ReboundListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
  {
    // Records the start point here as well, because a child that consumes ACTION_DOWN keeps it
    // from onTouchEvent.
    boolean bool;
    if (getCount() <= 0)
    {
      bool = super.onInterceptTouchEvent(paramMotionEvent);
    }
    else
    {
      if ((paramMotionEvent.getAction() == 0) && (this.touchStartY == 0.0F) && (this.reboundOffset == 0))
        this.touchStartY = paramMotionEvent.getY();
      bool = super.onInterceptTouchEvent(paramMotionEvent);
    }
    return bool;
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean bool = true;
    if (getCount() <= 0)
    {
      bool = super.onTouchEvent(paramMotionEvent);
    }
    else
    {
      switch (paramMotionEvent.getAction())
      {
      case 0:
        if ((this.touchStartY == 0.0F) && (this.reboundOffset == 0))
        {
          this.touchStartY = paramMotionEvent.getY();
          return bool;
        }
        break;
      case 1:
      case 3:
        // Released while pulled past an edge: animate back
        if (this.reboundOffset != 0)
        {
          this.reboundSpeed = 1;
          // Stores the sign of the offset so that run() knows which side of zero ends the
          // animation.
          this.overscrolledTop = this.reboundOffset >= 0;
          post(this);
          return bool;
        }
        this.lastMoveY = 0.0F;
        this.touchStartY = 0.0F;
        this.reboundOffset = 0;
        break;
      case 2:
        if (this.touchStartY != 0.0F)
        {
          try
          {
            // A positive offset means the finger moved up.
            this.reboundOffset = ((int)(this.touchStartY - paramMotionEvent.getY()));
            // k: pulled down with the first item flush at the top. j: pulled up with the last
            // child's bottom at the view height. n: pulled up while the whole list fits.
            int k = ((this.reboundOffset < 0) && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() == 0)) ? 1 : 0;
            int j = ((this.reboundOffset > 0) && (getChildAt(getChildCount() - 1).getBottom() == getMeasuredHeight())) ? 1 : 0;
            int n = ((this.reboundOffset > 0) && (getLastVisiblePosition() == getCount() - 1)
                && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() == 0)) ? 1 : 0;
            if ((k != 0) || (j != 0) || (n != 0))
            {
              // The first move past the edge only sets the anchor, so the content does not jump by
              // the distance already dragged.
              if (this.lastMoveY == 0.0F)
              {
                this.lastMoveY = paramMotionEvent.getY();
                return bool;
              }
              // Follow the finger at half speed while past the edge
              this.reboundOffset = ((int)((this.lastMoveY - paramMotionEvent.getY()) / 2.0F));
              scrollTo(0, this.reboundOffset);
              return bool;
            }
          }
          catch (Exception localException)
          {
            scrollTo(0, 0);
            this.reboundOffset = 0;
            this.lastMoveY = 0.0F;
            this.touchStartY = 0.0F;
            Log.e("list", " exception=" + localException.getMessage());
            localException.printStackTrace();
          }
        }
        this.lastMoveY = 0.0F;
        this.reboundOffset = 0;
        break;
      default:
        break;
      }
      bool = super.onTouchEvent(paramMotionEvent);
    }
    return bool;
  }

  @Override
  public void run()
  {
    // Each frame moves the offset toward zero by a speed that grows by 1 every 10 ms. From -50 it
    // goes -49, -47, -44 … -5, +5, then snaps to 0 after about 10 frames.
    int i = this.reboundOffset;
    this.reboundOffset = ((this.reboundOffset > 0 ? -this.reboundSpeed : this.reboundSpeed) + i);
    scrollTo(0, this.reboundOffset);
    if ((this.overscrolledTop && (this.reboundOffset <= 0)) || (!this.overscrolledTop && (this.reboundOffset >= 0)))
    {
      scrollTo(0, 0);
      this.reboundOffset = 0;
      this.lastMoveY = 0.0F;
      this.touchStartY = 0.0F;
    }
    else
    {
      // Not back yet: speed up and step again
      this.reboundSpeed = (1 + this.reboundSpeed);
      postDelayed(this, 10L);
    }
  }
}
