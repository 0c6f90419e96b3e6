/*
 * The reader page's bridge between the chapter the app builds (EpubReader / openEpubFile) and the
 * app. The app calls the functions below with loadUrl("javascript:..."); the page reports back
 * through the EpubReader interface the app registers: onWordClick, onSentenceClick,
 * onRatingButtonClick, nextChapterClick, speakParagraph, stopSpeak, storeLastReadCfi, webViewClick.
 */
(function (window, document) {
    "use strict";

    var HIGHLIGHTS = ["highlightUnderline", "highlightYellow", "highlightGreen"];
    var reader = window.EpubReader;
    var readingId = null;

    function call(name) {
        var args = Array.prototype.slice.call(arguments, 1);
        if (reader && typeof reader[name] === "function") {
            reader[name].apply(reader, args);
        }
    }

    function rectJson(element) {
        var r = element.getBoundingClientRect();
        return JSON.stringify({left: r.left, top: r.top, right: r.right, bottom: r.bottom});
    }

    function byClass(name) {
        return Array.prototype.slice.call(document.getElementsByClassName(name));
    }

    // --- Position: a CFI made of element steps (child element n is step 2n), e.g. "epubcfi(/4/2/6)".

    function cfiOf(element) {
        var steps = [];
        while (element && element.parentElement) {
            var index = Array.prototype.indexOf.call(element.parentElement.children, element);
            steps.unshift("/" + (index + 1) * 2);
            element = element.parentElement;
        }
        return "epubcfi(" + steps.join("") + ")";
    }

    function elementOf(cfi) {
        var match = /^epubcfi\(((?:\/\d+)*)/.exec(cfi || "");
        if (!match) return null;
        var element = document.documentElement;
        var steps = match[1].split("/").slice(1);
        for (var i = 0; i < steps.length && element; i++) {
            element = element.children[parseInt(steps[i], 10) / 2 - 1] || element;
        }
        return element;
    }

    function firstVisible() {
        var divs = byClass("translationDiv");
        for (var i = 0; i < divs.length; i++) {
            if (divs[i].getBoundingClientRect().bottom > 0) return divs[i];
        }
        return document.body;
    }

    window.computeLastReadCfi = function () {
        call("storeLastReadCfi", cfiOf(firstVisible()));
    };

    window.scrollToCfi = function (cfi) {
        var element = elementOf(cfi);
        if (element && element !== document.documentElement) element.scrollIntoView(true);
    };

    // --- Look of the page.

    window.setConfig = function (themeId, textSize, withTransition) {
        var html = document.documentElement;
        html.classList.toggle("withTransition", !!withTransition);
        html.classList.toggle("nightMode", themeId === 2);
        document.body.style.fontSize = textSize + "px";
    };

    window.updateWebViewVerticalPadding = function (top, bottom) {
        document.body.style.paddingTop = top + "px";
        document.body.style.paddingBottom = bottom + "px";
    };

    // --- Words and paragraphs.

    function wordSpans(id) {
        return Array.prototype.slice.call(document.querySelectorAll('span.word[class~="' + id + '"]'));
    }

    window.highlightWord = function (id, cssClass) {
        window.removeSelectedWordHighlight();
        wordSpans(id).forEach(function (span) {
            HIGHLIGHTS.forEach(function (name) { span.classList.remove(name); });
            span.classList.add(cssClass);
            span.classList.add("selectedWord");
        });
    };

    window.removeSelectedWordHighlight = function () {
        byClass("selectedWord").forEach(function (span) { span.classList.remove("selectedWord"); });
    };

    window.removeSentenceImageHighlight = function () {
        byClass("selectedImg").forEach(function (img) { img.classList.remove("selectedImg"); });
    };

    function paragraphText(div) {
        var paragraph = div.querySelector("p, li");
        return (paragraph || div).textContent;
    }

    document.addEventListener("click", function (event) {
        var target = event.target;
        var word = target.closest ? target.closest("span.word") : null;
        var rating = target.closest ? target.closest(".ratingButton") : null;
        if (word) {
            call("onWordClick", word.id, rectJson(word));
        } else if (target.classList.contains("translationImg")) {
            window.removeSentenceImageHighlight();
            target.classList.add("selectedImg");
            call("onSentenceClick", target.id, paragraphText(target.parentElement), rectJson(target));
        } else if (rating) {
            call("onRatingButtonClick", rating.id);
        } else if (target.closest && target.closest(".nextChapterDiv")) {
            call("nextChapterClick");
        } else {
            call("webViewClick");
        }
    });

    // --- The reading position is reported once scrolling has rested for a moment.

    var scrollTimer = null;
    window.addEventListener("scroll", function () {
        clearTimeout(scrollTimer);
        scrollTimer = setTimeout(window.computeLastReadCfi, 500);
    });

    // --- Audiobook: the paragraphs are read one after another, the one read marked.

    // Word spans carry numeric ids too, so paragraphs are looked up by class and id together.
    function paragraphById(id) {
        return document.querySelector('div.translationDiv[id="' + id + '"]');
    }

    function readingElement() {
        return readingId === null ? null : paragraphById(readingId);
    }

    function unmarkRange() {
        byClass("readRange").forEach(function (span) {
            var parent = span.parentNode;
            while (span.firstChild) parent.insertBefore(span.firstChild, span);
            parent.removeChild(span);
            parent.normalize();
        });
    }

    window.startAudioReading = function (afterId) {
        var divs = byClass("translationDiv");
        var start = divs.indexOf(firstVisible());
        if (afterId !== null && afterId !== undefined) {
            var current = paragraphById(afterId);
            start = divs.indexOf(current) + 1;
        }
        window.stopAudioReading();
        var next = divs[Math.max(start, 0)];
        if (!next) {
            call("stopSpeak");
            return;
        }
        readingId = next.id;
        next.classList.add("readingNow");
        next.scrollIntoView({block: "center"});
        call("speakParagraph", paragraphText(next), String(next.id));
    };

    window.stopAudioReading = function () {
        unmarkRange();
        byClass("readingNow").forEach(function (div) { div.classList.remove("readingNow"); });
    };

    // Marks the characters from..to (inclusive) of the paragraph being read.
    window.highlightReadElement = function (from, to) {
        unmarkRange();
        var element = readingElement();
        if (!element || from === null || to === null) return;
        var walker = document.createTreeWalker(element, NodeFilter.SHOW_TEXT, null, false);
        var offset = 0, range = document.createRange(), started = false, node;
        while ((node = walker.nextNode())) {
            var length = node.nodeValue.length;
            if (!started && from < offset + length) {
                range.setStart(node, from - offset);
                started = true;
            }
            if (started && to < offset + length) {
                range.setEnd(node, to - offset + 1);
                var mark = document.createElement("span");
                mark.className = "readRange";
                try { range.surroundContents(mark); } catch (e) { /* the range crosses elements */ }
                return;
            }
            offset += length;
        }
    };
})(window, document);
