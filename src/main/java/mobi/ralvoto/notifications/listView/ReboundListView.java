/*
 * A ListView that lets the user drag its content past the top or bottom edge and then animates it
 * back. The touch methods record the first down's Y. A move at an edge scrolls the view by half
 * the finger's travel since the edge was reached. Release posts the view itself as a Runnable, and
 * run steps the offset back to 0 with growing steps every 10 ms. touchStartY, lastMoveY and
 * reboundOffset are shared by these calls, with 0 meaning unset. Lists with no items skip all of
 * this.
 */
package mobi.ralvoto.notifications.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class ReboundListView
  extends ListView
  implements Runnable
{
  /**
   * Set only while it and reboundOffset are both 0, so a touch during the return animation records
   * no new start.
   */
  private float touchStartY = 0.0F;
  /**
   * The view's vertical scroll in pixels; positive means the content is shifted up (pulled at the
   * bottom), negative pulled down at the top.
   */
  private int reboundOffset = 0;
  private int reboundSpeed = 10;
  private float lastMoveY = 0.0F;
  private boolean overscrolledTop = false;

  public ReboundListView(Context context)
  {
    super(context);
  }

  public ReboundListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ReboundListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    boolean handled;
    if (getCount() <= 0)
    {
      handled = super.onInterceptTouchEvent(event);
    }
    else
    {
      // Also recorded here because a child that consumes the down event keeps it from reaching
      // onTouchEvent.
      if ((event.getAction() == MotionEvent.ACTION_DOWN) && (this.touchStartY == 0.0F) && (this.reboundOffset == 0))
        this.touchStartY = event.getY();
      handled = super.onInterceptTouchEvent(event);
    }
    return handled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean handled = true;
    if (getCount() <= 0)
    {
      handled = super.onTouchEvent(event);
    }
    else
    {
      switch (event.getAction())
      {
      case MotionEvent.ACTION_DOWN:
        if ((this.touchStartY == 0.0F) && (this.reboundOffset == 0))
        {
          this.touchStartY = event.getY();
          return handled;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Released while pulled past an edge: animate back
        if (this.reboundOffset != 0)
        {
          // Worked example: releasing at offset 25 gives frames 24, 22, 19, 15, 10, 4, then -3,
          // where run snaps to 0.
          this.reboundSpeed = 1;
          this.overscrolledTop = this.reboundOffset >= 0;
          post(this);
          return handled;
        }
        this.lastMoveY = 0.0F;
        this.touchStartY = 0.0F;
        this.reboundOffset = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        if (this.touchStartY != 0.0F)
        {
          try
          {
            this.reboundOffset = ((int)(this.touchStartY - event.getY()));
            // pulledDownAtTop: pulled down with the first item flush at the top. pulledUpAtBottom:
            // pulled up with the last child's bottom at the view height. pulledUpWhileFits: pulled up
            // while the whole list fits.
            int pulledDownAtTop = ((this.reboundOffset < 0) && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() == 0)) ? 1 : 0;
            int pulledUpAtBottom = ((this.reboundOffset > 0) && (getChildAt(getChildCount() - 1).getBottom() == getMeasuredHeight())) ? 1 : 0;
            int pulledUpWhileFits = ((this.reboundOffset > 0) && (getLastVisiblePosition() == getCount() - 1)
                && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() == 0)) ? 1 : 0;
            if ((pulledDownAtTop != 0) || (pulledUpAtBottom != 0) || (pulledUpWhileFits != 0))
            {
              // The first move at an edge only records where the edge was reached, so the pull
              // starts from there instead of jumping by the whole distance since touchStartY.
              if (this.lastMoveY == 0.0F)
              {
                this.lastMoveY = event.getY();
                return handled;
              }
              // Follow the finger at half speed while past the edge
              this.reboundOffset = ((int)((this.lastMoveY - event.getY()) / 2.0F));
              // For example, lastMoveY 400 and finger at 300 give 100 / 2 = 50, shifting the
              // content up 50 px; returning skips super so the list does not scroll as well.
              scrollTo(0, this.reboundOffset);
              return handled;
            }
          }
          catch (Exception e)
          {
            scrollTo(0, 0);
            this.reboundOffset = 0;
            this.lastMoveY = 0.0F;
            this.touchStartY = 0.0F;
            Log.e("list", " exception=" + e.getMessage());
            e.printStackTrace();
          }
        }
        this.lastMoveY = 0.0F;
        this.reboundOffset = 0;
        break;
      default:
        break;
      }
      handled = super.onTouchEvent(event);
    }
    return handled;
  }

  @Override
  public void run()
  {
    this.reboundOffset = ((this.reboundOffset > 0 ? -this.reboundSpeed : this.reboundSpeed) + this.reboundOffset);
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
