package app.util

import android.net.Uri

/** The arguments of webinar_list/{link}/{title}/{date}; the link and title are encoded as path parts. */
fun webinarArgs(link: String, title: String, date: Long): String =
    "${Uri.encode(link)}/${Uri.encode(title)}/$date"
