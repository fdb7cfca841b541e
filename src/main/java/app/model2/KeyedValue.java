package app.model2;

import java.util.Objects;

/**
 * Base for a keyed value with rank and version counters. Equality needs the same concrete class
 * and all four fields to match, while hashing uses the key alone.
 */
public abstract class KeyedValue<T> {
   public final String key;
   public T value;
   public int rank;
   public int version;

   public KeyedValue(final String key) {
      this.key = key;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (other == null || this.getClass() != other.getClass()) {
         return false;
      } else {
         KeyedValue that = (KeyedValue)other;
         return this.rank != that.rank || this.version != that.version || !this.key.equals(that.key) || !Objects.equals(this.value, that.value) ? false : true;
      }
   }

   /**
    * Hashing only the key keeps equal objects' hashes equal, and changes to value, rank or version
    * do not alter the hash.
    */
   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.key});
   }
}
