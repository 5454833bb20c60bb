package app.gateway;

/*
 * Which platform-specific part of a message is set.
 */
public enum PlatformSpecificCase {
  ANDROID,
  IOS,
  /**
   * The value when neither the ANDROID nor the IOS part is present.
   */
  PLATFORMSPECIFIC_NOT_SET
}
