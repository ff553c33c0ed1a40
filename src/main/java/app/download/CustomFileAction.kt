package app.download

/**
 * A file's main action of a kind other than premium or free; the detail screens' handler
 * (app.signup.ScreenActionHandler kinds 8, 13) runs it as it runs a free one. No screen of the tree
 * sends one.
 */
interface CustomFileAction
