/*
 * Stores longs in a growable array where only the first size slots are valid, and reads and
 * searches never look past size.
 */
package app.longlist

import java.util.Arrays

class LongArrayList {

  @JvmField
  var size: Int = 0

  lateinit var data: LongArray

  constructor() {
    data = LongArray(32)
  }

  // Leaves the backing array unset.
  constructor(ignored: Int)

  /**
   * Doubles capacity when the array is full; for example, 32 becomes 64 on the 33rd add.
   */
  fun add(value: Long) {
    if (size == data.size) {
      data = Arrays.copyOf(data, size * 2)
    }
    data[size++] = value
  }

  /**
   * Appends only values not already present, found by a linear scan, and grows to at least double
   * the capacity when full.
   */
  fun addIfAbsent(value: Long) {
    if (!contains(value)) {
      if (size >= data.size) {
        data = data.copyOf((size + 1).coerceAtLeast(data.size * 2))
      }
      data[size] = value
      if (size >= this.size) this.size += 1
    }
  }

  fun contains(element: Long): Boolean {
    for (i in 0 until size) {
      if (data[i] == element) return true
    }
    return false
  }

  operator fun get(index: Int): Long {
    if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException("Invalid index $index, size is $size")
    }
    return data[index]
  }

  /**
   * Shifts later elements left by one, and an index at or past size does nothing.
   */
  fun removeAt(index: Int) {
    if (index < size) {
      for (i in index until size - 1) {
        data[i] = data[i + 1]
      }
      size -= 1
    }
  }
}
