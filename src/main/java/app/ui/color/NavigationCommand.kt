package app.ui.color

import app.main.Route

/** Open [route] with [argument] (the path after the route's name), with [options] (SosViewModel.sendProductSosAction). */
class NavigationCommand(val route: Route, val argument: String, val options: NavigationOptions) : ConfigService()
