/*
 * Gathers values while a by-name condition holds.
 */
package calroza.jdk.control

object TakeWhile {
  def apply[A](condition: => Boolean)(value: => A)(filter: => Boolean = true): List[A] = {
    val taken = List.newBuilder[A]
    // Each pass re-evaluates condition, filter and value, and value only when filter holds.
    while (condition) if (filter) taken += value
    taken.result
  }
}
