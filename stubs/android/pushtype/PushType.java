// Stand-in for CleverTap's push type (CleverTap SDK), under the name the app's
// ClevertapMessagingService imports. Nothing leaves the machine.
package pushtype;

public enum PushType {
    FCM
}
