package learn.english.lango.databinding

/** The course list screen's views (R.layout.fragment_courses) are the ones [app.ui.binding.EmptyListBinding] holds. */
typealias FragmentCoursesBinding = app.ui.binding.EmptyListBinding
