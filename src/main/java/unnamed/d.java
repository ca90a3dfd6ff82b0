package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class d extends AbsSavedState {
   public d(Parcel source, ClassLoader loader) {
      super(source, loader);
   }

   public d(Parcelable superState) {
      super(superState);
   }
}
