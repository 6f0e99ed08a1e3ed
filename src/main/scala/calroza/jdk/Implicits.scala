/*
 * Lets any object with a close() method run a function and then close it, even if the function
 * throws.
 */
package calroza.jdk

import scala.language.reflectiveCalls

object Implicits {
  implicit class Closing[R <: { def close(): Unit }](resource: R) {
    def use[A](f: R => A): A = try f(resource) finally resource.close()
  }
}
