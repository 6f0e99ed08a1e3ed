/*
 * Writes a PDF letter for a command-line name to a file, then prints the text tokens read back
 * from it.
 */
package calroza.itext

import java.nio.file.{Files, Paths}

object Example extends App {
  /**
   * Any argument count other than two throws a MatchError.
   */
  val Array(name, file) = args
  Files.write(Paths.get(file), new PdfTemplate {
    def parameters = Map("name" -> name)
    // These are plain strings, so the template fills ${name} from parameters.
    title("Letter to ${name}")
    paragraph("Dear ${name},")
    paragraph("thank you for your letter, ${name}.")
  }.toBytes)
  PdfTokenizer.tokenize(Files.newInputStream(Paths.get(file))).foreach(println)
}
