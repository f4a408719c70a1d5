package routes

/** A page the route browser (2) lists: its name, what it is for, its class, path and the extras it is opened with (from app_router_json2.json). */
class RouteInfo {
    var pageName: String = ""
    var description: String = ""
    var className: String = ""
    var path: String = ""
    var params: Map<String, String> = emptyMap()
}
