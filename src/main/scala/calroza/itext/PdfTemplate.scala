/*
 * Builds a PDF in memory: construction opens the document, title, subject and paragraph add text
 * whose ${name} placeholders are filled from parameters, and toBytes closes it and returns the
 * bytes.
 */
package calroza.itext

import calroza.jdk.control.TakeWhile
import com.lowagie.text.Document
import java.io.ByteArrayOutputStream
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.Paragraph
import java.util.regex.Pattern

trait PdfTemplate {
  def parameters: Map[String, String]
  
  /**
   * The lazy match keeps ${a}${b} as two placeholders, and group 1 is the name inside the braces.
   */
  private val placeholdersPattern = Pattern.compile("""\$\{(.*?)\}""")

  private val documentBytes = new ByteArrayOutputStream
  
  private val document = new Document
  
  PdfWriter.getInstance(document, documentBytes)

  document.open
  
  def toBytes = {
    // Closing flushes the PDF into documentBytes, so all content must be added before this call.
    document.close
    documentBytes.toByteArray
  }
  
  def title(title: String) {
    document.addTitle(prepareText(title))
  }

  def subject(subject: String) {
    document.addSubject(prepareText(subject))
  }

  def paragraph(text: String) {
    document.add(new Paragraph(prepareText(text)))
  }

  // Replaces every ${name} placeholder with the matching value from parameters
  private def prepareText(text: String) = {
    val cleanText = text.stripMargin
    val matcher = placeholdersPattern.matcher(cleanText)
    TakeWhile(matcher.find)((matcher.group, matcher.group(1)))().foldLeft(cleanText){case (text, placeholder) =>
      // A name absent from parameters makes Map.apply throw NoSuchElementException; with name ->
      // Bob, "Hi ${name}" becomes "Hi Bob".
      text.replaceAllLiterally(placeholder._1, parameters(placeholder._2))
    }
  }
}
