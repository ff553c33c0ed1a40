package app.compose
