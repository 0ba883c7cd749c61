// the stdlib's own facade is kotlin.collections.CollectionsKt (JianChuTable calls its listOf): this
// file's class must not hide it
@file:JvmName("AppCollectionsKt")

package kotlin.collections

import java.util.EnumSet
import kotlin.text.MatchGroupCollection
import kotlin.sequences.Sequence

fun <T> MutableCollection<T>.c(iterable: Iterable<T>) {
    this.addAll(iterable)
}

fun <T> MutableCollection<T>.d(sequence: Sequence<T>) {
    this.addAll(sequence)
}

fun <T> MutableCollection<T>.e(elements: Array<out T>) {
    this.addAll(elements)
}

/**
 * Returns the exact size for a Collection, and 10 otherwise without iterating; a non-Collection
 * Iterable of 3 items still gives 10.
 */
fun Iterable<*>.f(): Int = (this as? Collection<*>)?.size ?: 10

/**
 * Returns the first element in iteration order, or null when the set is empty.
 */
fun <T> Set<T>.g(): T? = this.firstOrNull()

/**
 * Indices run from 0 through size minus 1, with group 0 being the whole match.
 */
fun MatchGroupCollection.h(): IntRange = this.indices

/**
 * Returns a new set of the elements found in both; this EnumSet is left unchanged.
 */
inline fun <reified E : Enum<E>> EnumSet<E>.i(elements: Set<E>): Set<E> =
    this.intersect(elements)

fun Iterable<*>.j(buffer: StringBuilder, separator: String): Appendable =
    this.joinTo(buffer, separator)

// Each set bit of defaultMask replaces the matching joinToString argument with its default value
fun Iterable<*>.k(
    separator: String,
    prefix: String,
    postfix: String,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String = this.joinToString(
    if ((defaultMask and 1) != 0) ", " else separator,
    if ((defaultMask and 2) != 0) "" else prefix,
    if ((defaultMask and 4) != 0) "" else postfix,
    -1,
    "...",
    if ((defaultMask and 32) != 0) null else transform
)

/**
 * Throws NoSuchElementException on an empty collection, while m returns null in that case.
 */
fun <T : Comparable<T>> Collection<T>.l(): T = this.max()

fun <T : Comparable<T>> ArrayList<T>.m(): T? = this.minOrNull()

/**
 * Removes in place every element that the predicate rejects.
 */
inline fun <reified E : Enum<E>> EnumSet<E>.n(noinline predicate: (E) -> Boolean) {
    this.retainAll(predicate)
}

/**
 * Throws if the collection is empty or holds more than one element.
 */
fun <T> Collection<T>.o(): T = this.single()

/**
 * Returns a new sorted list and leaves this ArrayList in its order; equal elements keep their
 * relative order.
 */
fun <T> ArrayList<T>.p(comparator: Comparator<in T>): List<T> =
    this.sortedWith(comparator)

/**
 * Drops duplicates and keeps the order in which each element first appears.
 */
fun <T> ArrayList<T>.q(): Set<T> = this.toSet()

/**
 * Pairing stops at the shorter list: [a,b,c] r [1,2] gives [(a,1),(b,2)].
 */
infix fun <T, R> Iterable<T>.r(other: ArrayList<R>): List<Pair<T, R>> =
    this.zip(other)
