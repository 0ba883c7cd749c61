// the stdlib's own facade is kotlin.collections.ArraysKt: this file's class must not hide it
@file:JvmName("AppArraysKt")

package kotlin.collections

import java.io.IOException

/**
 * Sorts only the first toIndex elements in ascending order and leaves the rest in place; a toIndex
 * outside 0..size throws.
 */
fun IntArray.A(toIndex: Int) {
    this.sort(0, toIndex)
}

fun LongArray.B(toIndex: Int) {
    this.sort(0, toIndex)
}

/**
 * C, D and E sort that prefix in descending order instead: [1,3,2,9] with toIndex 3 becomes
 * [3,2,1,9].
 */
fun FloatArray.C(toIndex: Int) {
    this.sortDescending(0, toIndex)
}

fun IntArray.D(toIndex: Int) {
    this.sortDescending(0, toIndex)
}

fun LongArray.E(toIndex: Int) {
    this.sortDescending(0, toIndex)
}

/**
 * Copies [startIndex, endIndex) into destination starting at destinationOffset; it throws if
 * either range runs past its array.
 */
fun FloatArray.j(destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    this.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun IntArray.k(destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    this.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun LongArray.l(destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    this.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun <T> Array<out T>.m(destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    this.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun ShortArray.n(destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    this.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the whole array, from 0 to size, into destination at destinationOffset.
 */
fun FloatArray.o(destination: FloatArray, destinationOffset: Int) {
    this.copyInto(destination, destinationOffset)
}

// Each set bit of defaultMask replaces the matching copyInto argument with its default value
fun IntArray.p(destination: IntArray, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
    // Start is always 0; bit 2 resets the offset to 0 and bit 8 sets the end to size. With mask 10
    // and a source of size 5, all five elements go to destination index 0.
    this.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 8) != 0) size else endIndex
    )
}

fun LongArray.q(destination: LongArray, destinationOffset: Int) {
    this.copyInto(destination, destinationOffset)
}

// Each set bit of defaultMask replaces the matching copyInto argument with its default value
fun <T> Array<out T>.r(destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultMask: Int) {
    // Bit 4 also resets startIndex to 0, so mask 14 copies the whole source to index 0, while mask
    // 0 uses every argument as given.
    this.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        if ((defaultMask and 4) != 0) 0 else startIndex,
        if ((defaultMask and 8) != 0) size else endIndex
    )
}

/**
 * Overwrites only the range [fromIndex, toIndex) with element.
 */
fun Array<Any?>.s(element: Any?, fromIndex: Int, toIndex: Int) {
    this.fill(element, fromIndex, toIndex)
}

fun IntArray.t() {
    this.fill(-1)
}

fun LongArray.u() {
    this.fill(-9187201950435737472L)
}

fun Array<Any?>.v(element: Any?) {
    this.fill(element)
}

fun <T> Array<out T?>.w(builder: StringBuilder, transform: ((T?) -> CharSequence)?) {
    // Appends the elements between < and > with comma-space separators, so [1, 2] gives <1, 2>; a
    // null transform uses joinTo's default text for each element.
    this.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
fun x(limit: Int, bytes: ByteArray): String =
    bytes.joinToString(prefix = "[", postfix = "]", limit = limit)

/**
 * Uses comma-space separators and no brackets, so an array of a and b gives "a, b".
 */
fun Array<*>.y(): String = this.joinToString()

fun FloatArray.z(toIndex: Int) {
    // Ascending prefix sort like A and B, for floats.
    this.sort(0, toIndex)
}
