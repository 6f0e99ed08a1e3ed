/*
 * Extracts string-literal tokens from the content stream of every page of a PDF, joined in page
 * order.
 */
package calroza.itext

import calroza.jdk.Implicits._
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PRTokeniser
import calroza.jdk.control.TakeWhile
import java.io.InputStream

class PdfTokenizer {
  def tokenize(pdfStream: InputStream): Seq[String] =
    new PdfReader(pdfStream).use { reader =>
      (1 to reader.getNumberOfPages).foldLeft(List.empty[String]) { case (tokens, pageNum) =>
        val page = reader.getPageContent(pageNum)
        val tokenizer = new PRTokeniser(page)
        // Gathers token string values while the current token type is TK_STRING.
        val pageTokens = TakeWhile(tokenizer.nextToken)(tokenizer.getStringValue)(tokenizer.getTokenType == PRTokeniser.TK_STRING)
        tokens ::: pageTokens
      }
    }
}

object PdfTokenizer {
  def tokenize(pdfStream: InputStream) = (new PdfTokenizer).tokenize(pdfStream)
}
