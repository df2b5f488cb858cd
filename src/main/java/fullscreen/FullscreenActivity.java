/*
 * Changes the window's system UI whenever the orientation changes. Subclasses adjust their own
 * views through the two abstract hooks, which are called before the window is changed.
 */
package fullscreen;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

public abstract class FullscreenActivity extends AppCompatActivity {
   public static final int DEFAULT_FLAG;

   static {
      DEFAULT_FLAG = 0;
   }

   @Override
   public final void onConfigurationChanged(@NotNull Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      int orientation = newConfig.orientation;
      // Orientation 1 restores the normal window and orientation 2 goes full screen. Any other
      // value leaves the window unchanged.
      if (orientation != 1) {
         // Landscape hides the system bars.
         if (orientation == 2) {
            // The subclass hook runs before the decor visibility and window flags are changed.
            this.enterFullscreen();
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            this.getWindow().setFlags(1024, 1024);
         }
      } else {
         // exitFullscreen runs first. The decor visibility is then reset and flag 1024 is cleared,
         // which undoes the setFlags call in the landscape branch.
         this.exitFullscreen();
         this.getWindow().getDecorView().setSystemUiVisibility(256);
         this.getWindow().clearFlags(1024);
      }
   }

   public abstract void enterFullscreen();

   public abstract void exitFullscreen();
}
