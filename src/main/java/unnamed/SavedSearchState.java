/*
 * Parcelable saved state that adds one iconified flag on top of the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedSearchState extends AbsSavedState {
   public static final Parcelable.Creator<SavedSearchState> CREATOR = new SavedStateCreator(1);
   public boolean iconified;

   public SavedSearchState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // The flag is read right after the superclass state, mirroring writeToParcel, which writes
      // super first and then the flag; the order of the two must stay the same.
      this.iconified = (Boolean)source.readValue(null);
   }

   /**
    * iconified starts false here until the owner sets it.
    */
   public SavedSearchState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SearchView.SavedState{");
      // The identity hash in hex tells apart separate state objects in the output.
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" isIconified=");
      builder.append(this.iconified);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeValue(this.iconified);
   }
}
