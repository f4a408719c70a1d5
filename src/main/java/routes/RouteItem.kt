package routes

/** A route the route browser lists: its name and path (from the app_router_json.json asset). */
class RouteItem {
    var name: String = ""
    var path: String = ""
}
