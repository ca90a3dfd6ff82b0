/*
 * Parcelable creator that rebuilds SavedSearchState from a Parcel. Every method builds
 * SavedSearchState whatever kind holds, and the plain createFromParcel passes a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
   // Kind 1 makes SavedSearchState.
   public final int kind;

   public SavedStateCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel source, ClassLoader loader) {
      return new SavedSearchState(source, loader);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      return new SavedSearchState(source, null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavedSearchState[size];
   }
}
