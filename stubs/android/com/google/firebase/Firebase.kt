// Stand-in for the Firebase Kotlin entry point (com.google.firebase.Firebase). Nothing leaves the
// machine: the services hung on it (see remoteconfig) work from local data only.
package com.google.firebase

object Firebase
