/*
 * Holds the follow-feed header as a tree of mutable beans with no logic of their own. The root has
 * two independent parts, the live list and the guide. The guide nests four sections: friends,
 * topics and courses share a title, subTitle and list shape, each with its own item type, while
 * learnMore carries only a title and subTitle. Every getter returns its field as stored and every
 * setter replaces it without copying or checking, so each field stays null until it is set.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Top of the follow feed (follow/show): the followed users who are live, and the guide cards shown
 * to users who follow few people (recommended friends, hot topics, courses, "learn more").
 */
public class FollowTopShow {

    /**
     * Null until set. The getter returns this same list, so an edit made through it also changes
     * this object. A reader has to allow for both a null list and an empty one.
     */
    private List<LivingFollowUser> liveList;

    /**
     * Independent of liveList: either may be present without the other, since nothing here ties
     * them together.
     */
    private GuideBean guide;

    public List<LivingFollowUser> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LivingFollowUser> liveList) {
        this.liveList = liveList;
    }

    public GuideBean getGuide() {
        return guide;
    }

    public void setGuide(GuideBean guide) {
        this.guide = guide;
    }

    /**
     * Groups the guide cards under one heading. Each section field is its own object and may be
     * null on its own, so one missing section leaves the others untouched.
     */
    public static class GuideBean {

        /**
         * Heading of the whole guide block, kept apart from the title each section carries.
         */
        private String title;

        private FriendsBean friends;

        private TopicsBean topics;

        private CoursesBean courses;

        private LearnMoreBean learnMore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public FriendsBean getFriends() {
            return friends;
        }

        public void setFriends(FriendsBean friends) {
            this.friends = friends;
        }

        public TopicsBean getTopics() {
            return topics;
        }

        public void setTopics(TopicsBean topics) {
            this.topics = topics;
        }

        public CoursesBean getCourses() {
            return courses;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        public LearnMoreBean getLearnMore() {
            return learnMore;
        }

        public void setLearnMore(LearnMoreBean learnMore) {
            this.learnMore = learnMore;
        }

        /**
         * Friends section: a title, a subTitle and a list of ListBean cards.
         */
        public static class FriendsBean {

            private String title;

            private String subTitle;

            /**
             * Stored by reference, and the order is the order it was set in, since nothing here
             * sorts or filters it.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One suggested user. All four fields are plain strings, and nothing here parses or
             * checks them.
             */
            public static class ListBean {

                /**
                 * Kept as an opaque string; nothing here builds or validates it.
                 */
                private String uri;

                private String avatar;

                private String nickname;

                private String officialIntro;

                public String getUri() {
                    return uri;
                }

                public void setUri(String uri) {
                    this.uri = uri;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getOfficialIntro() {
                    return officialIntro;
                }

                public void setOfficialIntro(String officialIntro) {
                    this.officialIntro = officialIntro;
                }
            }
        }

        /**
         * Topics section, with the same title, subTitle and list shape as FriendsBean but holding
         * ListBeanX items.
         */
        public static class TopicsBean {

            private String title;

            private String subTitle;

            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * One topic card.
             */
            public static class ListBeanX {

                private String uri;

                private String topicName;

                private String cover;

                /**
                 * videoNumber and viewNumber are strings, not numbers, so they are kept exactly as
                 * given. Arithmetic or sorting on them needs a parse first, and a value that is
                 * not numeric would fail at that step.
                 */
                private String videoNumber;

                private String viewNumber;

                public String getUri() {
                    return uri;
                }

                public void setUri(String uri) {
                    this.uri = uri;
                }

                public String getTopicName() {
                    return topicName;
                }

                public void setTopicName(String topicName) {
                    this.topicName = topicName;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getVideoNumber() {
                    return videoNumber;
                }

                public void setVideoNumber(String videoNumber) {
                    this.videoNumber = videoNumber;
                }

                public String getViewNumber() {
                    return viewNumber;
                }

                public void setViewNumber(String viewNumber) {
                    this.viewNumber = viewNumber;
                }
            }
        }

        /**
         * Courses section, the same shape again with CourseItem entries.
         */
        public static class CoursesBean {

            private String title;

            private String subTitle;

            private List<CourseItem> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public List<CourseItem> getList() {
                return list;
            }

            public void setList(List<CourseItem> list) {
                this.list = list;
            }

            /**
             * One course card. name and nickname are two separate strings, and this class links
             * them in no way.
             */
            public static class CourseItem {

                private String uri;

                private String name;

                private String nickname;

                private String cover;

                public String getUri() {
                    return uri;
                }

                public void setUri(String uri) {
                    this.uri = uri;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }
        }

        /**
         * The only section without a list, just a title and a subTitle, so there are no items to
         * walk.
         */
        public static class LearnMoreBean {

            private String title;

            private String subTitle;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }
    }
}
