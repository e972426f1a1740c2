package app.pdf.tools;

/**
 * pdfbox-android's PDPageTree.get and PDPageTree.add as the shrinker had inlined them into
 * OrganizePdfTask.doInBackground (renamed), moved here verbatim and left out of the build;
 * OrganizePdfTask now calls PDDocument.getPage and addPage.
 */
final class OrganizePdfTaskLibraryCopies {
    void addPage(Object doc, Object target, int number) {
                nb.g_2 oldPageTree = doc.c().b();
                ib.d_2 oldPageNode = oldPageTree.b(number, oldPageTree.a, 0);

                nb.g_2.g(oldPageNode);

                nb.g_2 newPageTree = target.c().b();
                ib.d_2 targetRoot = newPageTree.a;

                oldPageNode.J0(ib.i_2.L4, targetRoot);

                ((ib.a_2) targetRoot.v0(ib.i_2.B3)).p0(oldPageNode);

                // Raise the page count of every ancestor of the added page
                ib.d_2 parentNode = oldPageNode;
                // Runs after the page is attached, so the walk climbs the target tree, not the
                // source one.
                do {
                    parentNode = (ib.d_2) parentNode.w0(ib.i_2.L4, ib.i_2.G4);
                    if (parentNode != null) {
                        parentNode.I0(ib.i_2.F1, parentNode.B0(ib.i_2.F1, null, -1) + 1);
                    }
                } while (parentNode != null);
    }
}
