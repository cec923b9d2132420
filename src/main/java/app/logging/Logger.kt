package app.logging

import android.util.Log

object Logger {
  /**
   * This string would be appended while building the log tag.
   */
  @JvmStatic
  var tagSuffix = ""

  /**
   * Check if Debug logs are enabled or not.
   *
   * This would only be enabled if SystemProperties are set.
   */
  @JvmStatic
  var debugEnabled = false
    private set

  /**
   * Enable Debug logs or not
   *
   * Enable by setting the system property read below to true.
   *
   * Disable by setting that system property to false.
   *
   * A blank or missing property keeps the logs disabled.
   */
  init {
    // Read once when the object is initialised; later property changes take effect only in a new
    // process.
    debugEnabled = try {
      val defaultValue = false.toString()
      val debugString = try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val getProperty = systemProperties.getDeclaredMethod("get", String::class.java)
        val value = getProperty.invoke(
          null,
          "debug.greedygame.sdkx.enable.logs"
        ) as String
        if (!value.isBlank()) value else defaultValue
      } catch (e: NoClassDefFoundError) {
        defaultValue
      } catch (e: Exception) {
        defaultValue
      }

      // Only "true", in any letter case, enables logs; any other value leaves them off.
      debugString.toBoolean()
    } catch (e: Exception) {
      false
    }
  }

  /**
   * Log a debug message
   *
   * @param tag A tag to denote something
   * @param msg A message associated with the tag
   *
   * The Log type used here is [Log.v]. Always.
   *
   * @see [Log].
   */
  @JvmStatic
  fun logDebug(tag: String, msg: String) {
    if (debugEnabled) Log.v(buildTag(tag), msg)
  }

  /**
   * Log an exception with a tag.
   *
   * @param tag A tag to denote something
   * @param msg A message associated with the tag
   * @param e An exception
   *
   * The Log type used here is [Log.e].
   *
   * @see [Log].
   */
  @JvmStatic
  fun logException(tag: String, msg: String?, e: Exception) {
    Log.e(buildTag(tag), "$msg\nException: ${e.message}")
    // Error logs and stack traces are written even when debug logs are off.
    e.printStackTrace()
  }

  /**
   * Log a debug message together with the message of an error.
   *
   * @param tag A tag to denote something.
   * @param msg A message associated with the tag.
   * @param throwable The error whose message is appended.
   */
  @JvmStatic
  fun logDebugWithError(tag: String, msg: String, throwable: Throwable) {
    if (debugEnabled) Log.v(
      buildTag(tag),
      "[ERROR] $msg\nError: ${throwable.localizedMessage}"
    )
  }

  /**
   * Log an error message
   *
   * @param tag A tag to denote something
   * @param msg A message associated with the tag
   *
   * The log level is error
   *
   * @see [Log].
   */
  @JvmStatic
  fun logError(tag: String, msg: String) {
    Log.e(buildTag(tag), msg)
  }

  /**
   * Builds a tag differently based on whether the debugEnabled is set or not.
   */
  @JvmStatic
  fun buildTag(tag: String): String {
    // With debug on, tag "Net" and suffix "x" give "GG[Net][x]"; with debug off every caller gets
    // "GG[GGAds][x]" and the tag is dropped.
    return (if (debugEnabled) "GG[$tag][" else "GG[GGAds][") + "$tagSuffix]"
  }
}
